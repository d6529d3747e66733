package com.baidu.agile.agent.common.response;

/**
 * Base Response: whether the call succeeded and, when it failed, the error
 */
public class Response {

  private boolean success;

  /**
   * Null unless set, because the constructor sets only success.
   */
  private String error;

  public Response(boolean success) {
    this.success = success;
  }

  public boolean isSuccess() {
    return success;
  }

  public String getError() {
    return error;
  }

  public void setError(String error) {
    this.error = error;
  }
}
