/**
 * Scans a fixed three-integer array, keeping the biggest value seen from Integer.MIN_VALUE upward,
 * and main prints the result, 3.
 */
public class Sample {

    private final int[] values = { 3, 1, 2 };

    public int largest() {
        int largest = Integer.MIN_VALUE;
        for (int value : values) {
            if (value > largest) {
                largest = value;
            }
        }
        return largest;
    }

    public static void main(String[] args) {
        System.out.println(new Sample().largest());
    }
}
