package com.selrofen.turtaiblty.config

import com.google.gson.Gson
import net.fabricmc.loader.api.FabricLoader
import java.nio.file.Files
import java.nio.file.Path

/**
 * The mod's settings, kept as JSON in `turtabilty.json` in the config folder;
 * presets are copies of them, one file a preset in `turtabilty/presets/`.
 */
object TurtaibltyConfig {
    class Settings(var debugTooltip: Boolean = false)

    private val gson = Gson()
    private var current = Settings()
    private val dir get() = FabricLoader.getInstance().configDir
    private val file get() = dir.resolve("turtabilty.json")
    private val presets get() = dir.resolve("turtabilty/presets")
    private fun preset(name: String) = presets.resolve("$name.json")

    fun get() = current

    /** A missing or unreadable file leaves the defaults. */
    fun load() { current = read(file) ?: Settings() }

    fun save() = write(file, current)

    fun savePreset(name: String) = write(preset(name), current)

    fun loadPreset(name: String): Boolean {
        current = read(preset(name)) ?: return false
        save()
        return true
    }

    fun importPresetFromPath(path: String, name: String): Boolean =
        read(Path.of(path))?.let { write(preset(name), it) } ?: false

    fun listPresets() = presets.toFile().list()?.filter { it.endsWith(".json") }?.map { it.removeSuffix(".json") }?.sorted().orEmpty()

    private fun read(path: Path): Settings? = runCatching { gson.fromJson(Files.readString(path), Settings::class.java) }.getOrNull()

    private fun write(path: Path, settings: Settings) =
        runCatching { Files.createDirectories(path.parent); Files.writeString(path, gson.toJson(settings)) }.isSuccess
}
