package me.dm7.barcodescanner.zbar;

public final class R {
    private R() {
    }

    public static final class color {

        private color() {
        }

        public static final int viewfinder_border = 0x7f050102;
        public static final int viewfinder_laser = 0x7f050103;
        public static final int viewfinder_mask = 0x7f050104;
    }

    public static final class id {

        private id() {
        }

        public static final int camera_preview = 0x7f080081;
        public static final int view_finder_view = 0x7f080284;
    }

    public static final class integer {

        private integer() {
        }

        public static final int viewfinder_border_length = 0x7f09001e;
        public static final int viewfinder_border_width = 0x7f09001f;
    }

    public static final class layout {

        private layout() {
        }

        public static final int merge_camera_preview_view_finder = 0x7f0b0061;
    }
}
