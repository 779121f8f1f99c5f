/*
 * Observable that keeps observers in a list; addObserver appends a subscriber only when no equal
 * entry is present, so entries stay unique.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ObserverList2 implements Observable {
    public final List<Observer> observers = new ArrayList<>();

    public final void addObserver(Subscriber subscriber) {
        if (!observers.contains(subscriber)) {
            observers.add(subscriber);
        }
    }
}
