package p;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class b_2 {
    public final ArrayList<o.e_2> a = new ArrayList<>();
    public a_2 b = new a_2();
    public o.f_2 c;

    public b_2(o.f_2 container) {
        this.c = container;
    }

    /**
     * Fills the shared measure record from the widget, hands it to the measurer and copies the
     * results back. Calls must not overlap, since the record is reused.
     */
    public final boolean a(b_3 measurer, o.e_2 widget, int mode) {
        this.b.a = widget.m();
        this.b.b = widget.q();
        this.b.c = widget.r();
        this.b.d = widget.l();
        a_2 measure = this.b;
        measure.i = false;
        measure.j = mode;
        boolean horizontalMatch = measure.a == o.e_2.b_2.MATCH_CONSTRAINT;
        boolean verticalMatch = measure.b == o.e_2.b_2.MATCH_CONSTRAINT;
        boolean horizontalMatchPositive = horizontalMatch && widget.X > 0.0f;
        boolean verticalMatchPositive = verticalMatch && widget.X > 0.0f;
        // A matched side whose default mode is 4 is measured as fixed.
        if (horizontalMatchPositive && widget.s[0] == 4) {
            measure.a = o.e_2.b_2.FIXED;
        }
        if (verticalMatchPositive && widget.s[1] == 4) {
            measure.b = o.e_2.b_2.FIXED;
        }
        ((ConstraintLayout.c_2) measurer).b(widget, measure);
        widget.O(this.b.e);
        widget.J(this.b.f);
        widget.D = this.b.h;
        widget.G(this.b.g);
        // j is reset so this call's mode does not carry into the next use of the record.
        this.b.j = 0;
        // Returns flag i. It was cleared before the measurer ran, so it is true only if the
        // measurer set it.
        return this.b.i;
    }

    public final void b(o.f_2 container, int level, int width, int height) {
        int savedWidthLimit = container.c0;
        int savedHeightLimit = container.d0;
        container.M(0);
        container.L(0);
        container.V = width;
        // The limits used for clamping are read after M(0) and L(0). If c0 reads 120 here, a width
        // of 100 becomes 120, and wider values stay.
        int widthLimit = container.c0;
        if (width < widthLimit) {
            container.V = widthLimit;
        }
        container.W = height;
        int heightLimit = container.d0;
        if (height < heightLimit) {
            container.W = heightLimit;
        }
        // The saved limits are restored after V and W are set.
        container.M(savedWidthLimit);
        container.L(savedHeightLimit);
        o.f_2 root = this.c;
        // The level is stored on the root c, not on the passed container, before R() runs.
        root.t0 = level;
        root.R();
    }

    public void c(o.f_2 container) {
        // The list is cleared first, so children from earlier calls do not stay in it. A child is
        // kept if either axis is match-constraint.
        this.a.clear();
        int count = container.q0.size();
        for (int i = 0; i < count; ++i) {
            o.e_2 widget = container.q0.get(i);
            o.e_2.b_2 horizontal = widget.m();
            o.e_2.b_2 matchConstraint = o.e_2.b_2.MATCH_CONSTRAINT;
            if (horizontal != matchConstraint && widget.q() != matchConstraint) continue;
            this.a.add(widget);
        }
        // Z() runs even when no child was added.
        container.Z();
    }

    public static class a_2 {
        public o.e_2.b_2 a;
        public o.e_2.b_2 b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        public boolean h;
        public boolean i;
        public int j;
    }

    public interface b_3 {}
}
