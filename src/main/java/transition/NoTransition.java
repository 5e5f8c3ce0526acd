/*
 * A transition that never animates: transition returns false, telling the target to set the
 * resource itself. One shared instance, and one factory that always returns it, serve every
 * resource type through unchecked casts, since the instance uses nothing of its type.
 */
package transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class NoTransition<R> implements Transition<R> {

    public static final NoTransition<?> NO_OP = new NoTransition<>();
    public static final TransitionFactory<?> NO_OP_FACTORY = new NoTransitionFactory<>();

    public static class NoTransitionFactory<R> implements TransitionFactory<R>{
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (Transition<R>) NO_OP;
        }
    }

    public static <R> TransitionFactory<R> getNoOpFactory() {
        return (TransitionFactory<R>) NO_OP_FACTORY;
    }
  @Override
  public boolean transition(Object current, ViewAdapter adapter) {
    return false;
  }
}
