// Stand-in for GoalSelector: by priority, a goal runs if its controls are free.
package net.minecraft;

import java.util.*;

public class class_1355 {
    final List<class_1352> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goal.priority = priority;
        goals.add(goal);
        goals.sort(Comparator.comparingInt(g -> g.priority));
    }

    public void method_6275() {
        EnumSet<class_1352.class_4134> held = EnumSet.noneOf(class_1352.class_4134.class);
        for (class_1352 g : goals) {
            // Only priority order decides here; Minecraft also asks a running goal whether it can
            // stop.
            boolean run = Collections.disjoint(held, g.controls) && (g.running ? g.method_6266() : g.method_6264());
            if (run && !g.running) g.method_6269();
            if (!run && g.running) g.method_6270();
            if (g.running = run) {
                held.addAll(g.controls);
                g.method_6268();
            }
        }
    }
}
