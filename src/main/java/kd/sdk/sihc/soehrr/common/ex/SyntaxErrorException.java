/*
 * Runtime error that carries a numeric error code and optional extra data. Its message joins the
 * text ExprErr gives for the code with the text of that data. equals and hashCode both use the
 * code and the extra data, and compareTo orders by code first and then by data.
 */
package kd.sdk.sihc.soehrr.common.ex;

import java.util.Objects;

import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.common.spread.variant.ExprErr;

public class SyntaxErrorException extends RuntimeException implements
		Comparable<Object> {
	private static final long serialVersionUID = 1347299259451100706L;
	private long _errCode;
	private Object _extErrData;

	public SyntaxErrorException(final long errCode) {
		this._errCode = errCode;
	}

	/**
	 * The data's text becomes the superclass message. getMessage falls back to it if the data is
	 * later set to null.
	 */
	public SyntaxErrorException(final long errCode, final Object extErrData) {
		super(extErrData == null ? "" : extErrData.toString());
		this._errCode = errCode;
		this._extErrData = extErrData;
	}

	public long getErrorCode() {
		return _errCode;
	}

	public Object getExtData() {
		return _extErrData;
	}

	public void setExtData(final Object errData) {
		this._extErrData = errData;
	}

	@Override
	public String getMessage() {
		final StringBuilder sb = new StringBuilder(
				ExprErr.getString(this._errCode));
		String info;
		if (this._extErrData != null) {
			info = this._extErrData.toString();
		} else {
			// Reached when no extra data is held. With the code-only constructor the superclass
			// message is null here.
			info = super.getMessage();
		}
		// Example: if the code text is "X" and the info is "bad", the message is "X :bad". With
		// empty info the message is only "X".
		if (!HRStringUtils.isEmpty(info)) {
			sb.append(" :");
			sb.append(info);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return getMessage();
	}

	@Override
	public boolean equals(final Object obj) {
		if ((obj instanceof SyntaxErrorException)) {
			final SyntaxErrorException other = (SyntaxErrorException) obj;
			if (this._errCode == other.getErrorCode()) {
				final Object extData = other.getExtData();

				if (this._extErrData == null) {
					return extData == null;
				}
				return this._extErrData.equals(other
						.getExtData());
			}

		}

		return false;
	}

	@Override
	public int compareTo(final Object obj) {
		if (this == obj) {
			return 0;
		}
		// Any object that is not a SyntaxErrorException sorts before this one. Otherwise codes
		// compare numerically, and on a tie null data sorts first while non-null data uses its own
		// compareTo.
		int cmp = -1;
		if ((obj instanceof SyntaxErrorException)) {
			final SyntaxErrorException other = (SyntaxErrorException) obj;
			cmp = this._errCode == other._errCode ? 0
					: this._errCode > other._errCode ? 1
							: -1;

			if (cmp == 0) {
				if (this._extErrData == null) {
					cmp = other._extErrData == null ? 0 : -1;
				} else {
					cmp = ((Comparable) this._extErrData)
							.compareTo(other._extErrData);
				}
			}
		}

		return cmp;
	}

	@Override
	public int hashCode() {
		return Objects.hash(new Object[] { Long.valueOf(this._errCode),
				this._extErrData });
	}

	/**
	 * Shared instances, so setExtData on them changes the data every user of the constant sees.
	 */
	public static final SyntaxErrorException BAD_QUERY = new SyntaxErrorException(
			128L, "#BAD QUERY");
	public static final SyntaxErrorException CALC_LAST = new SyntaxErrorException(
			ExprErr.CalcLast, "Calc Last");
}
