/*
 * Unchanging pair of a report type's id and label; the id goes to the server and is matched by the
 * adapter to mark the chosen row.
 */
package com.zw.yixi.ui.crowdfunding.report;

class ReportType {
	private CharSequence typeName;
	private int typeId;

	public ReportType(int typeId, CharSequence typeName) {
		this.typeId = typeId;
		this.typeName = typeName;
	}

	public int getTypeId() {
		return typeId;
	}

	public CharSequence getTypeName() {
		return typeName;
	}
}
