// Stand-in for Structure.
package net.minecraft;

public abstract class class_3195 {}
