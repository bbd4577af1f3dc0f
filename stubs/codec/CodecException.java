// Stand-in for a codec library's unchecked exception: a message, a cause and the caller's variant.
package codec;

public class CodecException extends RuntimeException {

	public CodecException(String message, Throwable cause, int variant) {
		super(message, cause);
	}
}
