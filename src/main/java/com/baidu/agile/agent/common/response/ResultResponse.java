package com.baidu.agile.agent.common.response;

/**
 * Share Response
 *
 * @param <R> result type
 */
public class ResultResponse<R> extends Response {

  public ResultResponse(boolean success) {
    super(success);
  }

  /**
   * No result success
   *
   * @return ResultResponse<R>
   */
  public static ResultResponse success() {
    // Successful response with no result, so getResult returns null.
    return new ResultResponse(true);
  }

  /**
   * result success
   *
   * @param result
   * @return ResultResponse<R>
   */
  public static <R> ResultResponse success(R result) {
    // Raw types are used, so this method's R is not tied to the returned response's type
    // parameter.
    ResultResponse rr = new ResultResponse(true);
    rr.setResult(result);
    return rr;
  }

  /**
   * fail response
   *
   * @param error
   * @return ResultResponse<R>
   */
  public static ResultResponse fail(String error) {
    // A failure carries only the error text and leaves result null.
    ResultResponse rr = new ResultResponse(false);
    rr.setError(error);
    return rr;
  }

  private R result;

  public R getResult() {
    return result;
  }

  public void setResult(R result) {
    this.result = result;
  }
}
