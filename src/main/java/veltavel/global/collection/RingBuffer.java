/*
 * Keeps the latest entries up to a fixed count; each add past it pushes out the oldest.
 */
package veltavel.global.collection;

import java.lang.reflect.Array;

public final class RingBuffer<T> {

    private final T[] items;
    private int next = 0;
    private int size = 0;

    @SuppressWarnings("unchecked")
    public RingBuffer(final Class<T> type, final int capacity) {
        this.items = (T[]) Array.newInstance(type, capacity);
    }

    public synchronized void add(final T item) {
        items[next] = item;
        next = (next + 1) % items.length;
        size = Math.min(size + 1, items.length);
    }

    /** @return the kept entries, oldest first */
    @SuppressWarnings("unchecked")
    public synchronized T[] toArray() {
        final T[] result = (T[]) Array.newInstance(items.getClass().getComponentType(), size);
        for (int i = 0; i < size; i++) {
            result[i] = items[(next - size + i + items.length) % items.length];
        }
        return result;
    }
}
