/*
 * Writes one log line when the mod initializes, and does no other setup.
 */
package com.selrofen.turtaiblty

import net.fabricmc.api.ModInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object Turtaiblty : ModInitializer {
	private val logger: Logger = LoggerFactory.getLogger("turtabilty")
	override fun onInitialize() {

		logger.info("Turtabilty loaded!")
	}
}
