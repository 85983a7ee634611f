// Stand-in of Minecraft 1.20.1 (stubs/): a stack of 2D transforms (offset and scale; no rotation).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();
    private float[] pose = {0, 0, 1};

    public void m_85836_() {
        poses.push(pose.clone());
    }

    public void m_85849_() {
        pose = poses.pop();
    }

    public void m_252880_(float x, float y, float z) {
        pose[0] += x * pose[2];
        pose[1] += y * pose[2];
    }

    public void m_85841_(float x, float y, float z) {
        pose[2] *= x;
    }

    /** Where a point lands on the screen: {x, y, scale}. */
    public float[] apply(float x, float y) {
        return new float[] {pose[0] + x * pose[2], pose[1] + y * pose[2], pose[2]};
    }
}
