// Stand-in for Fabric API's client command API, which no registry here serves.
package net.fabricmc.fabric.api.client.command.v2

import com.mojang.brigadier.ArgumentBuilder
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import net.minecraft.class_2561
import net.minecraft.class_7157

fun interface FabricClientCommandSource { fun sendFeedback(message: class_2561) }

object ClientCommandManager {
    fun literal(name: String) = ArgumentBuilder<FabricClientCommandSource>(name, null)
    fun argument(name: String, type: StringArgumentType) = ArgumentBuilder<FabricClientCommandSource>(name, type)
}

fun interface ClientCommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<FabricClientCommandSource>, registryAccess: class_7157)

    /** Fired by the game with its dispatcher; the invoker calls every listener. */
    class Event {
        private val listeners = mutableListOf<ClientCommandRegistrationCallback>()
        fun register(listener: ClientCommandRegistrationCallback) { listeners += listener }
        fun invoker() = ClientCommandRegistrationCallback { d, r -> listeners.forEach { it.register(d, r) } }
    }

    companion object { @JvmField val EVENT = Event() }
}
