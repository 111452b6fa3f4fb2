package app.network.request.model;

/**
 * The "headers" object of a row request (GetRowModel). Its header names vary, so no field is
 * fixed here.
 */
public class HeadersModel {
}
