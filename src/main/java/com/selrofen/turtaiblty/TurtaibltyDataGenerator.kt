/*
 * Provides the data generation entrypoint, whose callback is empty, so it adds nothing to the
 * generator.
 */
package com.selrofen.turtaiblty

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator

object TurtaibltyDataGenerator : DataGeneratorEntrypoint {
    override fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator) {

    }
}
