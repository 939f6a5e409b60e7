/*
 * Builds a new list from a registrar's components, in the same order, with every named component
 * wrapped so its handler runs through TraceSection.
 */
package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.ComponentInfo;
import components.ComponentProcessor;

public final class TracingComponentProvider implements ComponentProcessor {
    @Override
    public final List<ComponentInfo<?>> wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList<ComponentInfo<?>> list = new ArrayList<>();
        for (ComponentInfo<?> componentInfo : componentRegistrar.getComponents()) {
            String name = componentInfo.name;
            // An unnamed component is added unchanged. A named one is rebuilt with every field
            // copied except the handler, which becomes a TraceSection around the original
            // component.
            if (name != null) {
                componentInfo = new ComponentInfo<>(name, componentInfo.type, componentInfo.deps, componentInfo.factory, componentInfo.flags, new TraceSection(name, componentInfo), componentInfo.version);
            }
            list.add(componentInfo);
        }
        return list;
    }
}
