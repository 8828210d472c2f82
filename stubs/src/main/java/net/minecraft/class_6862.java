// Stand-in for TagKey.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(Set<class_5321<?>> members) {}
