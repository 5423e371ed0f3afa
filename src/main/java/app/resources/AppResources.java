/*
 * Holds only int constants and int arrays, split into nested final classes that each have a
 * private constructor, so none can be instantiated. Outside styleable, every value in a nested
 * class shares the same upper 16 bits, for example 0x7f04 in attr and 0x7f0a in id. The styleable
 * arrays repeat several attr values as literals, next to small index constants that are in range
 * for one or more of those arrays.
 */
package app.resources;

/**
 * 资源引用
 */
public final class AppResources {
    /**
     * A private constructor leaves the outer class as a namespace for its nested constant classes
     * only.
     */
    private AppResources() {
    }

    public static final class attr {
        /**
         * Every attr value begins with 0x7f04 and rises in declaration order. Values skipped
         * between the constants, 0x7f040243 and 0x7f040245, have no constant here but do appear in
         * styleableIdsL and styleableIdsT.
         */
        public static final int attr01 = 0x7f040183;
        public static final int attr02 = 0x7f04023b;
        public static final int attr03 = 0x7f04023d;
        public static final int attr04 = 0x7f04023e;
        public static final int attr05 = 0x7f04023f;
        public static final int attr06 = 0x7f040240;
        public static final int attr07 = 0x7f040241;
        public static final int attr08 = 0x7f040242;
        public static final int attr09 = 0x7f040244;
        public static final int attr10 = 0x7f040246;
        public static final int attr11 = 0x7f0402a5;
        public static final int attr12 = 0x7f0402b0;
        public static final int attr13 = 0x7f0402b1;
        public static final int attr14 = 0x7f0402b2;
        public static final int attr15 = 0x7f0402df;
        public static final int attr16 = 0x7f0402e8;
        public static final int attr17 = 0x7f0402e9;
        public static final int attr18 = 0x7f04047a;

        private attr() {
        }
    }

    public static final class bool {
        /**
         * This is the only value in its group, with the 0x7f05 prefix.
         */
        public static final int bool01 = 0x7f050000;

        private bool() {
        }
    }

    public static final class color {
        /**
         * color01 to color03 are consecutive, 0x39a to 0x39c in the low bits; then the values jump
         * to 0x3a1 and to the run 0x3b0 to 0x3b2.
         */
        public static final int color01 = 0x7f06039a;
        public static final int color02 = 0x7f06039b;
        public static final int color03 = 0x7f06039c;
        public static final int color04 = 0x7f0603a1;
        public static final int color05 = 0x7f0603b0;
        public static final int color06 = 0x7f0603b1;
        public static final int color07 = 0x7f0603b2;

        private color() {
        }
    }

    public static final class dimen {
        /**
         * Two runs without gaps: dimen01 to dimen05 cover 0x096 to 0x09a in the low bits, and
         * dimen06 to dimen20 cover 0x344 to 0x352, fifteen values.
         */
        public static final int dimen01 = 0x7f070096;
        public static final int dimen02 = 0x7f070097;
        public static final int dimen03 = 0x7f070098;
        public static final int dimen04 = 0x7f070099;
        public static final int dimen05 = 0x7f07009a;
        public static final int dimen06 = 0x7f070344;
        public static final int dimen07 = 0x7f070345;
        public static final int dimen08 = 0x7f070346;
        public static final int dimen09 = 0x7f070347;
        public static final int dimen10 = 0x7f070348;
        public static final int dimen11 = 0x7f070349;
        public static final int dimen12 = 0x7f07034a;
        public static final int dimen13 = 0x7f07034b;
        public static final int dimen14 = 0x7f07034c;
        public static final int dimen15 = 0x7f07034d;
        public static final int dimen16 = 0x7f07034e;
        public static final int dimen17 = 0x7f07034f;
        public static final int dimen18 = 0x7f070350;
        public static final int dimen19 = 0x7f070351;
        public static final int dimen20 = 0x7f070352;

        private dimen() {
        }
    }

    public static final class drawable {
        /**
         * drawable01 to drawable12 are twelve consecutive values, 0x7f0803c6 through 0x7f0803d1.
         */
        public static final int drawable01 = 0x7f0803c6;
        public static final int drawable02 = 0x7f0803c7;
        public static final int drawable03 = 0x7f0803c8;
        public static final int drawable04 = 0x7f0803c9;
        public static final int drawable05 = 0x7f0803ca;
        public static final int drawable06 = 0x7f0803cb;
        public static final int drawable07 = 0x7f0803cc;
        public static final int drawable08 = 0x7f0803cd;
        public static final int drawable09 = 0x7f0803ce;
        public static final int drawable10 = 0x7f0803cf;
        public static final int drawable11 = 0x7f0803d0;
        public static final int drawable12 = 0x7f0803d1;

        private drawable() {
        }
    }

    public static final class id {
        /**
         * Declaration order is not numeric order here. id13 to id38 rise from 0x7f0a0034 to
         * 0x7f0a0439. id01, at 0x7f0a043a, is the next value after id38, and id01 to id12 rise
         * above it.
         */
        public static final int id01 = 0x7f0a043a;
        public static final int id02 = 0x7f0a04a2;
        public static final int id03 = 0x7f0a04a5;
        public static final int id04 = 0x7f0a04a6;
        public static final int id05 = 0x7f0a04f0;
        public static final int id06 = 0x7f0a04f8;
        public static final int id07 = 0x7f0a050e;
        public static final int id08 = 0x7f0a0512;
        public static final int id09 = 0x7f0a0513;
        public static final int id10 = 0x7f0a0525;
        public static final int id11 = 0x7f0a0528;
        public static final int id12 = 0x7f0a0531;
        public static final int id13 = 0x7f0a0034;
        public static final int id14 = 0x7f0a003c;
        public static final int id15 = 0x7f0a003e;
        public static final int id16 = 0x7f0a003f;
        public static final int id17 = 0x7f0a0046;
        public static final int id18 = 0x7f0a0047;
        public static final int id19 = 0x7f0a00aa;
        public static final int id20 = 0x7f0a00c2;
        public static final int id21 = 0x7f0a00cd;
        public static final int id22 = 0x7f0a013a;
        public static final int id23 = 0x7f0a0148;
        public static final int id24 = 0x7f0a01a0;
        public static final int id25 = 0x7f0a01a2;
        public static final int id26 = 0x7f0a01cb;
        public static final int id27 = 0x7f0a01ea;
        public static final int id28 = 0x7f0a01eb;
        public static final int id29 = 0x7f0a01f6;
        public static final int id30 = 0x7f0a01ff;
        public static final int id31 = 0x7f0a0257;
        public static final int id32 = 0x7f0a025c;
        public static final int id33 = 0x7f0a025d;
        public static final int id34 = 0x7f0a03f2;
        public static final int id35 = 0x7f0a0436;
        public static final int id36 = 0x7f0a0437;
        public static final int id37 = 0x7f0a0438;
        public static final int id38 = 0x7f0a0439;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout01 = 0x7f0b0006;
        public static final int layout02 = 0x7f0b000a;
        public static final int layout03 = 0x7f0b0045;

        private layout() {
        }
    }

    public static final class mipmap {
        /**
         * mipmap01 and mipmap02 sit at 0x13a and 0x13b. mipmap03 to mipmap15 form an unbroken run
         * of thirteen values from 0x13e to 0x14a.
         */
        public static final int mipmap01 = 0x7f0d013a;
        public static final int mipmap02 = 0x7f0d013b;
        public static final int mipmap03 = 0x7f0d013e;
        public static final int mipmap04 = 0x7f0d013f;
        public static final int mipmap05 = 0x7f0d0140;
        public static final int mipmap06 = 0x7f0d0141;
        public static final int mipmap07 = 0x7f0d0142;
        public static final int mipmap08 = 0x7f0d0143;
        public static final int mipmap09 = 0x7f0d0144;
        public static final int mipmap10 = 0x7f0d0145;
        public static final int mipmap11 = 0x7f0d0146;
        public static final int mipmap12 = 0x7f0d0147;
        public static final int mipmap13 = 0x7f0d0148;
        public static final int mipmap14 = 0x7f0d0149;
        public static final int mipmap15 = 0x7f0d014a;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int string01 = 0x7f130162;
        public static final int string02 = 0x7f1303e9;

        private string() {
        }
    }

    public static final class style {
        /**
         * style01 to style10 are consecutive from 0x7f1401f5 to 0x7f1401fe. style11 and style12
         * are a pair at 0x365 and 0x366, and style13 stands alone at 0x491.
         */
        public static final int style01 = 0x7f1401f5;
        public static final int style02 = 0x7f1401f6;
        public static final int style03 = 0x7f1401f7;
        public static final int style04 = 0x7f1401f8;
        public static final int style05 = 0x7f1401f9;
        public static final int style06 = 0x7f1401fa;
        public static final int style07 = 0x7f1401fb;
        public static final int style08 = 0x7f1401fc;
        public static final int style09 = 0x7f1401fd;
        public static final int style10 = 0x7f1401fe;
        public static final int style11 = 0x7f140365;
        public static final int style12 = 0x7f140366;
        public static final int style13 = 0x7f140491;

        private style() {
        }
    }

    public static final class styleable {
        /**
         * These are small values from 0 to 9 with no 0x7f prefix, and several repeat (0 appears
         * four times), so only the name tells them apart. Used as positions in the arrays below, a
         * value must stay under that array's length: 2 for A, 7 for D and L, and 10 for T. So 7, 8
         * and 9 are in range only for styleableIdsT.
         */
        public static final int styleableIndex01 = 0x00000006;
        public static final int styleableIndex02 = 0x00000007;
        public static final int styleableIndex03 = 0x00000008;
        public static final int styleableIndex04 = 0x00000009;
        public static final int styleableIndex05 = 0x00000000;
        public static final int styleableIndex06 = 0x00000001;
        public static final int styleableIndex07 = 0x00000000;
        public static final int styleableIndex08 = 0x00000001;
        public static final int styleableIndex09 = 0x00000002;
        public static final int styleableIndex10 = 0x00000003;
        public static final int styleableIndex11 = 0x00000004;
        public static final int styleableIndex12 = 0x00000005;
        public static final int styleableIndex13 = 0x00000006;
        public static final int styleableIndex14 = 0x00000000;
        public static final int styleableIndex15 = 0x00000001;
        public static final int styleableIndex16 = 0x00000002;
        public static final int styleableIndex17 = 0x00000003;
        public static final int styleableIndex18 = 0x00000004;
        public static final int styleableIndex19 = 0x00000005;
        public static final int styleableIndex20 = 0x00000006;
        public static final int styleableIndex21 = 0x00000000;
        public static final int styleableIndex22 = 0x00000001;
        public static final int styleableIndex23 = 0x00000002;
        public static final int styleableIndex24 = 0x00000003;
        public static final int styleableIndex25 = 0x00000004;
        public static final int styleableIndex26 = 0x00000005;
        /**
         * Each array lists its values in ascending order. styleableIdsA holds the same numbers as
         * attr11 and attr18, written as literals, so a change to either constant leaves the array
         * as it is.
         */
        public static final int[] styleableIdsA = {0x7f0402a5, 0x7f04047a};
        /**
         * Apart from the leading 0x010100b3, which matches no constant here, this array repeats
         * attr12 through attr17 in order.
         */
        public static final int[] styleableIdsD = {0x010100b3, 0x7f0402b0, 0x7f0402b1, 0x7f0402b2, 0x7f0402df, 0x7f0402e8, 0x7f0402e9};
        /**
         * The first six entries equal attr03 through attr08; the last entry, 0x7f040243, has no
         * attr constant.
         */
        public static final int[] styleableIdsL = {0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040240, 0x7f040241, 0x7f040242, 0x7f040243};
        /**
         * Five 0x0101 values come first. After them come attr02, attr09, the unmatched 0x7f040245,
         * attr10 and the unmatched 0x7f040532.
         */
        public static final int[] styleableIdsT = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04023b, 0x7f040244, 0x7f040245, 0x7f040246, 0x7f040532};

        private styleable() {
        }
    }
}
