// Stand-in for Text.
package net.minecraft;

public interface class_2561 {
    static class_2561 method_30163(String s) { return new class_2561() { public String toString() { return s; } }; }
}
