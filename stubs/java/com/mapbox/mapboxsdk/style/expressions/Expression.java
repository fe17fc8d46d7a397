package com.mapbox.mapboxsdk.style.expressions;

import android.graphics.Color;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Maps SDK's Expression (Mapbox Maps SDK 9.x, not served here): a style
 * expression as its operator and arguments, for the operators the app uses.
 */
public class Expression {
    private final String operator;
    private final Object[] arguments;

    public Expression(@NonNull String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression interpolate(@NonNull Interpolator interpolation, @NonNull Expression number, Stop... stops) {
        List<Object> arguments = new ArrayList<>(Arrays.asList(interpolation, number));
        for (Stop stop : stops) {
            arguments.add(stop.stop);
            arguments.add(stop.value);
        }
        return new Expression("interpolate", arguments.toArray());
    }

    public static Interpolator linear() {
        return new Interpolator("linear");
    }

    public static Expression lineProgress() {
        return new Expression("line-progress");
    }

    public static Stop stop(@NonNull Object stop, @NonNull Object value) {
        return new Stop(stop, value);
    }

    public static Expression color(int color) {
        return new Expression("rgba", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f);
    }

    public static class Interpolator extends Expression {
        Interpolator(String operator, Object... arguments) {
            super(operator, arguments);
        }
    }

    public static class Stop {
        private final Object stop;
        private final Object value;

        public Stop(Object stop, Object value) {
            this.stop = stop;
            this.value = value;
        }
    }
}
