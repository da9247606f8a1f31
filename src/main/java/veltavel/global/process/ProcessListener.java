/*
 * Declares an empty interface with no methods to implement.
 */
package veltavel.global.process;

public interface ProcessListener {
}
