package app.ui

/** A server call's outcome and the body it brought. */
class ApiResult<T>(val status: ResultStatus, val data: T?)
