// Stand-in for Brigadier's string arguments.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.CommandContext

class StringArgumentType private constructor(private val greedy: Boolean) {
    /** The argument's text at the start of [input]: the rest of the line, or one word. */
    fun parse(input: String) = if (greedy) input else input.takeWhile { it.isLetterOrDigit() || it in "_-.+" }

    companion object {
        fun word() = StringArgumentType(false)
        fun greedyString() = StringArgumentType(true)
        fun getString(context: CommandContext<*>, name: String) = context.getArgument(name)
    }
}
