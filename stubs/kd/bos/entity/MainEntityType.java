/*
 * Stand-in for the ERP platform's bill metadata: its name and the properties that the host
 * registers, each found by its name.
 */
package kd.bos.entity;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

public class MainEntityType implements IDataEntityType {

    private final String name;

    private final Map<String, IDataEntityProperty> properties = new HashMap<>();

    public MainEntityType(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void addProperty(String propertyName, IDataEntityProperty property) {
        properties.put(propertyName, property);
    }

    /**
     * The property of that name, or null when the entity has none.
     */
    public IDataEntityProperty findProperty(String propertyName) {
        return properties.get(propertyName);
    }
}
