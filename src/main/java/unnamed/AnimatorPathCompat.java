package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

/**
 * Makes an animator that moves a target's PointF property along a path.
 */
public interface AnimatorPathCompat
{
    <T> ObjectAnimator ofPointF(T target, Property<T, PointF> property, Path path);
}
