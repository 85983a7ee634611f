// Stand-in (stubs/) of Forge 1.20.1: the game's folders, under the working directory.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() { return Path.of("config"); }
}
