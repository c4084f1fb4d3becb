package app.handlers;

import app.handlers.f1;

public final class Stopwatch implements f1 {

    public final n1.b_2 clock;
    public boolean running;
    public long accumulated;
    /**
     * Clock reading at the last start or rebase; only meaningful while running.
     */
    public long startTime;
    public l1.p0_2 speed;

    public Stopwatch(n1.b_2 clock) {
        this.clock = clock;
        this.speed = l1.p0_2.B;
    }

    /**
     * Reports accumulated time plus, while running, clock time since startTime scaled by the
     * current speed.
     */
    @Override
    public long m() {
        long position = this.accumulated;
        if (this.running) {
            long elapsed = this.clock.a() - this.startTime;
            l1.p0_2 parameters = this.speed;
            float rate = parameters.y;
            // At rate 1.0 the elapsed time goes through n1.y_2.F instead of the multiplication by
            // A.
            if (rate == 1.0f) {
                position += n1.y_2.F(elapsed);
            } else {
                // Scale the elapsed time by the current playback speed.
                position += elapsed * parameters.A;
            }
        }
        return position;
    }

    /**
     * Rebasing startTime while running stops time already counted from being added again by m.
     */
    public void setAccumulated(long position) {
        this.accumulated = position;
        if (this.running) {
            this.startTime = this.clock.a();
        }
    }

    /**
     * Folds the time run so far into accumulated before switching speed, so earlier time keeps the
     * old rate.
     */
    @Override
    public void b(l1.p0_2 parameters) {
        if (this.running) {
            setAccumulated(m());
        }
        this.speed = parameters;
    }

    @Override
    public l1.p0_2 d() {
        return this.speed;
    }

    /**
     * Calling start again while running leaves startTime alone, so elapsed time is not lost.
     */
    public void start() {
        if (!this.running) {
            this.startTime = this.clock.a();
            this.running = true;
        }
    }
}
