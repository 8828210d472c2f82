// Stand-in for StructureStart.
package net.minecraft;

public record class_3449(boolean method_16657) {}
