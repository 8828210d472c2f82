// Stand-in for DamageTypeTags.
package net.minecraft;

import java.util.Set;

public class class_8103 {
    /**
     * Each tag holds one damage type here; Minecraft's tags list more.
     */
    public static final class_6862<?> field_42246 = new class_6862<>(Set.of(class_8111.field_42335)),
            field_42249 = new class_6862<>(Set.of(class_8111.field_42331)),
            field_42242 = new class_6862<>(Set.of(class_8111.field_42347));
}
