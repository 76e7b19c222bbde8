// Stand-in of Minecraft 1.21.1: ShaderInstance (named; the stand-in draws nothing on a GPU).
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}
