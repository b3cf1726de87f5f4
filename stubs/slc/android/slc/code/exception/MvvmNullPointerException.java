// Stand-in for the android.slc MVVM framework: the null-pointer failure of its MVVM layer.
package android.slc.code.exception;

public class MvvmNullPointerException extends RuntimeException {

    public MvvmNullPointerException() {
    }

    public MvvmNullPointerException(String message) {
        super(message);
    }
}
