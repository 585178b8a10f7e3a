package com.dassault_systemes.catjdialog;

/**
 * Stand-in for the host's grid constraints: column, row, width, height and two paddings.
 */
public class GC
{
    public int _col, _row, _width, _height, _padX, _padY;

    public GC(int iCol, int iRow, int iWidth, int iHeight, int iPadX, int iPadY)
    {
        _col = iCol;
        _row = iRow;
        _width = iWidth;
        _height = iHeight;
        _padX = iPadX;
        _padY = iPadY;
    }
}
