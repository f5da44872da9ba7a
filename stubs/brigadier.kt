// Stand-in for Brigadier, the game's command library, which no registry here serves.
package com.mojang.brigadier

import com.mojang.brigadier.arguments.StringArgumentType

class CommandSyntaxException(message: String) : Exception(message)

class CommandContext<S>(val source: S, private val arguments: Map<String, String>) {
    fun getArgument(name: String) = arguments.getValue(name)
}

/** A command node: a literal word when [type] is null, else an argument parsed by [type]. */
class ArgumentBuilder<S>(val name: String, val type: StringArgumentType?) {
    val children = mutableListOf<ArgumentBuilder<S>>()
    var command: ((CommandContext<S>) -> Int)? = null
    fun then(child: ArgumentBuilder<S>) = apply { children += child }
    fun executes(command: (CommandContext<S>) -> Int) = apply { this.command = command }
}

class CommandDispatcher<S> {
    private val root = ArgumentBuilder<S>("", null)

    fun register(command: ArgumentBuilder<S>) = command.also { root.then(it) }

    /** Walks the tree word by word and runs the command the whole line ends on. */
    fun execute(input: String, source: S): Int {
        var node = root
        var rest = input
        val arguments = HashMap<String, String>()
        while (rest.isNotEmpty()) {
            val (child, value) = node.children.map { it to (it.type?.parse(rest) ?: it.name.takeIf(rest::startsWith) ?: "") }
                .firstOrNull { (_, v) -> v.isNotEmpty() && (v.length == rest.length || rest[v.length] == ' ') } ?: break
            if (child.type != null) arguments[child.name] = value
            node = child
            rest = rest.drop(value.length + 1)
        }
        val command = node.command.takeIf { rest.isEmpty() } ?: throw CommandSyntaxException("Unknown or incomplete command: $input")
        return command(CommandContext(source, arguments))
    }
}
