package app.king.mylibrary;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int shape_circle_white = 2131231405;
    }
}
