/*
 * Holds factories in a mutable map keyed by string, kept in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CardFactoryRegistry：CardFactory 注册表。
 */
public
final
class CardFactoryRegistry {


    public final Map<String, CardFactory4<?>> cardFactories = new LinkedHashMap<>();

}
