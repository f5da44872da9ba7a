// Stand-in for Fabric Loader's entrypoint API, which no registry here serves.
package net.fabricmc.api

interface ModInitializer { fun onInitialize() }

interface ClientModInitializer { fun onInitializeClient() }

enum class EnvType { CLIENT }

annotation class Environment(val value: EnvType)
