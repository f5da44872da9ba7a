// Stand-in for the game's text (class_2561) and command registry access (class_7157), under the game's own names.
package net.minecraft

class class_2561 private constructor(private val text: String) {
    override fun toString() = text

    companion object { @JvmStatic fun method_43470(text: String) = class_2561(text) }
}

class class_7157
