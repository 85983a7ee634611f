// Stand-in (stubs/) of Forge 1.20.1: something a mod offers the loader.
package net.minecraftforge.fml;

public interface IExtensionPoint<T extends Record> {}
