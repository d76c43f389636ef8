/*
 * Implements AnimatorPathCompat by passing the path straight to ObjectAnimator.ofObject with a
 * null type converter, so the property receives each PointF along the path.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class AnimatorPathCompatImpl implements AnimatorPathCompat {

    @Override
    public <T> ObjectAnimator ofPointF(T target, Property<T, PointF> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }

}
