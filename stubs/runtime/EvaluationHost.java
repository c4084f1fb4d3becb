// Stand-in for the Tag Manager script runtime's host (holds the run state), under the name the copied code uses.
package runtime;

public class EvaluationHost {
    public final State state = new State();

    public State state() {
        return state;
    }

    public static class State {
        public boolean flag = true;
    }
}
