/*
 * Sizes constraint widgets through a caller-supplied Measurer and lays out the root container c.
 * Method c collects the children of a container that have a MATCH_CONSTRAINT side into list a.
 * Method a measures one widget by filling the single shared Measure b, calling the measurer and
 * copying its results back onto the widget. Method b sets a container's size against its minimum
 * limits and then runs layout on c.
 */
package p;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

public class BasicMeasure {
    /**
     * Cleared on each call to c, so earlier contents are lost.
     */
    public final ArrayList<ConstraintWidget> a = new ArrayList<>();
    /**
     * One Measure reused by every call to a, so its fields must be read before the next call.
     */
    public Measure b = new Measure();
    public ConstraintWidgetContainer c;

    public BasicMeasure(ConstraintWidgetContainer container) {
        this.c = container;
    }

    public final boolean a(Measurer measurer, ConstraintWidget widget, int mode) {
        this.b.a = widget.getHorizontalDimensionBehaviour();
        this.b.b = widget.getVerticalDimensionBehaviour();
        this.b.c = widget.getWidth();
        this.b.d = widget.getHeight();
        Measure measure = this.b;
        measure.i = false;
        measure.j = mode;
        boolean horizontalMatch = measure.a == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatch = measure.b == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        // Both tests use the same mDimensionRatio; a ratio of 0 or less keeps the side as
        // MATCH_CONSTRAINT.
        boolean horizontalMatchPositive = horizontalMatch && widget.mDimensionRatio > 0.0f;
        boolean verticalMatchPositive = verticalMatch && widget.mDimensionRatio > 0.0f;
        // A matched side whose default mode is 4 is measured as fixed.
        if (horizontalMatchPositive && widget.mResolvedMatchConstraintDefault[0] == 4) {
            // Only the copy in the Measure changes; the widget's own behaviour stays
            // MATCH_CONSTRAINT.
            measure.a = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalMatchPositive && widget.mResolvedMatchConstraintDefault[1] == 4) {
            measure.b = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        measurer.measure(widget, measure);
        // The measurer's results are read from fields e and f for the size, and h and g for the
        // baseline.
        widget.setWidth(this.b.e);
        widget.setHeight(this.b.f);
        widget.setHasBaseline(this.b.h);
        widget.setBaselineDistance(this.b.g);
        this.b.j = 0;
        // Returns field i, set false before measuring, so it is true only when the measurer sets
        // it.
        return this.b.i;
    }

    public final void b(ConstraintWidgetContainer container, int level, int width, int height) {
        int savedWidthLimit = container.getMinWidth();
        int savedHeightLimit = container.getMinHeight();
        container.setMinWidth(0);
        container.setMinHeight(0);
        container.setWidth(width);
        // The limits used for clamping are read after setMinWidth(0) and setMinHeight(0).
        int widthLimit = container.getMinWidth();
        if (width < widthLimit) {
            container.setWidth(widthLimit);
        }
        container.setHeight(height);
        int heightLimit = container.getMinHeight();
        if (height < heightLimit) {
            container.setHeight(heightLimit);
        }
        // The saved limits are restored after the width and height are set.
        container.setMinWidth(savedWidthLimit);
        container.setMinHeight(savedHeightLimit);
        ConstraintWidgetContainer root = this.c;
        // The level is stored on the root c, not on the passed container, before layout() runs.
        root.setPass(level);
        root.layout();
    }

    public void c(ConstraintWidgetContainer container) {
        this.a.clear();
        int count = container.mChildren.size();
        for (int i = 0; i < count; ++i) {
            ConstraintWidget widget = container.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour horizontal = widget.getHorizontalDimensionBehaviour();
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // A child is skipped only when neither side is MATCH_CONSTRAINT; for example, a FIXED
            // width with a MATCH_CONSTRAINT height is kept.
            if (horizontal != matchConstraint && widget.getVerticalDimensionBehaviour() != matchConstraint) continue;
            this.a.add(widget);
        }
        // invalidateGraph() runs even when no child was added.
        container.invalidateGraph();
    }

    public static class Measure {
        public ConstraintWidget.DimensionBehaviour a;
        public ConstraintWidget.DimensionBehaviour b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        public boolean h;
        public boolean i;
        public int j;
    }

    public interface Measurer {
        void measure(ConstraintWidget widget, Measure measure);
    }
}
