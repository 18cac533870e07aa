/*
 * Mutable wrapper holding one int that callers read and overwrite.
 */
package app.holder;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
