/*
 * Base checked exception for spreadsheet errors. It keeps its message in its own field so that
 * subclasses can replace it through setMessage after construction.
 */
package cn.welnera.components.poi.exception;

/**
 * 异常扩展
 */
public class ExcelException extends Exception {
	private static final long serialVersionUID = -4695596792277438038L;

	private String detailMessage;

	public ExcelException(String message) {
		this(message, null);
	}

	public ExcelException(String message, Throwable cause) {
		this.setCause(cause);
		this.setMessage(message);
	}

	protected Throwable setCause(Throwable cause) {
		// initCause is skipped for null, so the cause stays unset and can still be attached once
		// later.
		if (cause != null) {
			return super.initCause(cause);
		}
		return this;
	}

	protected void setMessage(String message) {
		this.detailMessage = message;
	}

	@Override
	public String getMessage() {
		if (this.detailMessage != null && !this.detailMessage.isEmpty()) {
			return this.detailMessage;
		}
		return super.getMessage();
	}
}
