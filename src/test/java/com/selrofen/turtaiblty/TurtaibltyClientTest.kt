/*
 * Exercises the mod's client commands end to end through a dispatcher built once for the whole
 * class. Each test types command lines into it, then checks the feedback text and the settings
 * read back from disk. Before every test the config folder is deleted and reloaded, so each test
 * starts from defaults with no presets.
 */
package com.selrofen.turtaiblty

import com.mojang.brigadier.CommandDispatcher
import com.selrofen.turtaiblty.config.TurtaibltyConfig
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_7157
import java.io.File
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class TurtaibltyClientTest {
    companion object {
        /**
         * Built in the companion so the client is initialized and its commands are registered only
         * once for all tests.
         */
        val dispatcher = CommandDispatcher<FabricClientCommandSource>().also {
            TurtaibltyClient.onInitializeClient()
            ClientCommandRegistrationCallback.EVENT.invoker().register(it, class_7157())
        }
    }

    private fun run(line: String): String {
        var feedback = ""
        // Keeps only the last feedback message; an unmatched line throws CommandSyntaxException
        // rather than returning.
        dispatcher.execute(line, FabricClientCommandSource { feedback = it.toString() })
        return feedback
    }

    @BeforeTest
    fun freshConfig() {
        File("config").deleteRecursively()
        // With the folder gone the read fails, so load falls back to default settings.
        TurtaibltyConfig.load()
    }

    @Test
    fun debugTooltipIsSavedAndLoadedBack() {
        assertEquals("Debug tooltip: ON", run("turtabilty debugtooltip on"))
        TurtaibltyConfig.load()
        assertTrue(TurtaibltyConfig.get().debugTooltip)
        assertEquals("Debug tooltip: OFF", run("turtabilty debugtooltip off"))
        TurtaibltyConfig.load()
        assertFalse(TurtaibltyConfig.get().debugTooltip)
    }

    @Test
    fun presetsSaveListAndLoad() {
        assertEquals("Presets: (none)", run("turtabilty preset list"))
        run("turtabilty debugtooltip on")
        run("turtabilty preset save b")
        assertEquals("Saved preset: a", run("turtabilty preset save a"))
        run("turtabilty debugtooltip off")
        assertEquals("Loaded preset: a", run("turtabilty preset load a"))
        assertTrue(TurtaibltyConfig.get().debugTooltip)
        // The preset list is sorted, so a comes before b even though b was saved first.
        assertEquals("Presets: a, b", run("turtabilty preset list"))
        assertEquals("Preset not found: c", run("turtabilty preset load c"))
    }

    @Test
    fun presetImportTakesPathsWithSpaces() {
        val file = File("my settings/s.json").apply { parentFile.mkdirs(); writeText("""{"debugTooltip":true}""") }
        assertEquals("Imported preset file to: copy", run("turtabilty preset import copy ${file.absolutePath}"))
        assertEquals("Presets: copy", run("turtabilty preset list"))
        // The path is the greedy last argument, so it keeps its spaces; this file is missing, the
        // read yields null and the import fails.
        assertEquals("Failed to import preset file", run("turtabilty preset import bad /no/such file.json"))
    }
}
