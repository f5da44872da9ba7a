/*
 * Registers a client-side /turtabilty command tree once the client initializes, after first
 * loading the stored configuration. Each leaf command reads its arguments, passes them to
 * TurtaibltyConfig and reports the outcome to the player as feedback text. The preset branch
 * saves, loads, imports and lists presets. The debugtooltip branch sets one flag on the current
 * config and then saves it. The tree is built inside ClientCommandRegistrationCallback, so it is
 * registered whenever Fabric fires that event rather than directly in onInitializeClient.
 */
package com.selrofen.turtaiblty

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import com.selrofen.turtaiblty.config.TurtaibltyConfig
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_2561
import net.minecraft.class_7157

/**
 * Marks the object as client-only for Fabric, which fits its use of the client command APIs.
 */
@Environment(EnvType.CLIENT)
object TurtaibltyClient : ClientModInitializer {
    override fun onInitializeClient() {
        // Loading comes first so the config is in place before any registered command can call
        // get(), save() or a preset method.
        TurtaibltyConfig.load()
        // The callback's second argument is not used; only the dispatcher is needed to register
        // the tree.
        ClientCommandRegistrationCallback.EVENT.register { dispatcher: CommandDispatcher<FabricClientCommandSource>, _: class_7157 ->
            dispatcher.register(
                ClientCommandManager.literal("turtabilty")
                    .then(
                        ClientCommandManager.literal("preset")
                            .then(
                                ClientCommandManager.literal("save")
                                    .then(ClientCommandManager.argument("name", StringArgumentType.word())
                                        .executes { ctx ->
                                            val name = StringArgumentType.getString(ctx, "name")
                                            // The name comes from StringArgumentType.word(), so it
                                            // is a single unquoted word with no spaces, and the
                                            // Boolean from savePreset picks which message is
                                            // shown.
                                            val ok = TurtaibltyConfig.savePreset(name)
                                            ctx.source.sendFeedback(class_2561.method_43470(if (ok) "Saved preset: $name" else "Failed to save preset: $name"))
                                            // Every leaf returns 1 whether or not the operation
                                            // succeeded, so the player learns the result only from
                                            // the feedback text.
                                            1
                                        }
                                    )
                            )
                            .then(
                                ClientCommandManager.literal("load")
                                    .then(ClientCommandManager.argument("name", StringArgumentType.word())
                                        .executes { ctx ->
                                            val name = StringArgumentType.getString(ctx, "name")
                                            val ok = TurtaibltyConfig.loadPreset(name)
                                            // Any false result from loadPreset is reported as the
                                            // preset not being found.
                                            ctx.source.sendFeedback(class_2561.method_43470(if (ok) "Loaded preset: $name" else "Preset not found: $name"))
                                            1
                                        }
                                    )
                            )
                            .then(
                                ClientCommandManager.literal("import")
                                    .then(ClientCommandManager.argument("name", StringArgumentType.word())
                                        .then(ClientCommandManager.argument("path", StringArgumentType.greedyString())
                                            .executes { ctx ->
                                                val name = StringArgumentType.getString(ctx, "name")
                                                // The path uses greedyString, which takes the rest
                                                // of the input including spaces, so it has to come
                                                // last, after name.
                                                val path = StringArgumentType.getString(ctx, "path")
                                                // This call takes the path first and the name
                                                // second, which is the reverse of the order typed in
                                                // the command.
                                                val ok = TurtaibltyConfig.importPresetFromPath(path, name)
                                                ctx.source.sendFeedback(class_2561.method_43470(if (ok) "Imported preset file to: $name" else "Failed to import preset file"))
                                                1
                                            }
                                        )
                                    )
                            )
                            .then(
                                ClientCommandManager.literal("list")
                                    .executes { ctx ->
                                        val presets = TurtaibltyConfig.listPresets()
                                        // For presets [a, b] the message reads "Presets: a, b",
                                        // and an empty list gives "Presets: (none)".
                                        ctx.source.sendFeedback(class_2561.method_43470("Presets: ${if (presets.isEmpty()) "(none)" else presets.joinToString(", ")}"))
                                        1
                                    }
                            )
                    )
                    .then(
                        ClientCommandManager.literal("debugtooltip")
                            .then(ClientCommandManager.literal("on")
                                .executes { ctx ->
                                    TurtaibltyConfig.get().debugTooltip = true
                                    // save() is called straight after the flag is set, and nothing
                                    // it returns is shown to the player.
                                    TurtaibltyConfig.save()
                                    ctx.source.sendFeedback(class_2561.method_43470("Debug tooltip: ON"))
                                    1
                                }
                            )
                            .then(ClientCommandManager.literal("off")
                                .executes { ctx ->
                                    TurtaibltyConfig.get().debugTooltip = false
                                    TurtaibltyConfig.save()
                                    ctx.source.sendFeedback(class_2561.method_43470("Debug tooltip: OFF"))
                                    1
                                }
                            )
                    )
            )
        }
    }
}
