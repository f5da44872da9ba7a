// Stand-in for the game client with Fabric Loader: starts the mod, then runs the commands typed on standard input.
package net.minecraft.client.main

import com.google.gson.JsonParser
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.CommandSyntaxException
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_7157

fun main() {
    val entrypoints = ModInitializer::class.java.getResourceAsStream("/fabric.mod.json")!!.reader()
        .use { JsonParser.parseReader(it) }.asJsonObject["entrypoints"].asJsonObject
    // The entrypoints are Kotlin objects: their instance is the INSTANCE field.
    fun instances(key: String) = entrypoints[key].asJsonArray.map { Class.forName(it.asJsonObject["value"].asString).getField("INSTANCE").get(null) }
    instances("main").forEach { (it as ModInitializer).onInitialize() }
    instances("client").forEach { (it as ClientModInitializer).onInitializeClient() }
    val dispatcher = CommandDispatcher<FabricClientCommandSource>()
    ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, class_7157())
    val source = FabricClientCommandSource { println(it) }
    for (line in generateSequence(::readLine).filter { it.startsWith("/") }) {
        try { dispatcher.execute(line.substring(1), source) } catch (e: CommandSyntaxException) { println(e.message) }
    }
}
