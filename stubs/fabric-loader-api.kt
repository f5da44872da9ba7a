// Stand-in for Fabric Loader's FabricLoader: the config folder is config/ in the game folder (the working directory).
package net.fabricmc.loader.api

import java.nio.file.Path

class FabricLoader {
    val configDir: Path = Path.of("config")

    companion object { fun getInstance() = FabricLoader() }
}
