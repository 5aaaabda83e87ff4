/*
 * Holds one fixed state string and returns it unchanged from toString.
 */
package app.installer;

/**
 * A record's state, written by toString.
 */
public final class StateHolder {
    public final String state;

    public StateHolder(String state) {
        this.state = state;
    }

    @Override
    public final String toString() {
        return this.state;
    }
}
