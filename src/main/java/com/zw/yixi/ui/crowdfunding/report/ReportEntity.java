/*
 * The reply to a report submission; ReportFilter reads only the code and message it inherits from
 * BaseResponse.
 */
package com.zw.yixi.ui.crowdfunding.report;

import com.zw.yixi.entity.BaseResponse;

class ReportEntity extends BaseResponse {
}
