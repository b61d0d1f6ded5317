/*
 * Gathers helpers the program's Swing forms share: strict dd/MM/yyyy date parsing and formatting,
 * parsing of numbers written with '.' for thousands and ',' for decimals, currency conversion,
 * keystroke filters, focus styling, SQL execution, invoice numbering, error-file logging, and
 * export of a JTable to PDF, XLS/XLSX or the clipboard. Most conversions read one exchange-rate
 * record held in a static field, so switching it with cotSantaRosa or cotNormal affects every
 * instance at once. Each new instance also runs two lookups while it is built: the cash rates, and
 * the default-currency flag for this machine, which decides whether conversions multiply or
 * divide. Many methods report a failure in a dialog and return a fallback value instead of
 * throwing.
 */
package Util;

import Controler.DAOCotizacion;
import Controler.DAOCotizacion_contado;
import Controler.DAOEmpleado;
import Controler.DAOInteres;

import Model.ColumnasAImprimir;
import Model.CotizacionVO;
import Model.Cotizacion_contadoVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.TipoMonedaVO;

import ModeloDnit.XmlDEVO;

import View.FormEleccionColumnasAImprimir;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.toedter.calendar.JDateChooser;
import com.toedter.calendar.JTextFieldDateEditor;

import formularios.Email.FormEmail;
import formularios.FormaPagos.FormCobranzaGenerica;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import jdbc.Conexion;
import jdbc.DBHVN;
import jdbc.DBUSADOS;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import utilidades.CalculoRuc;

/**
 * Constructing an instance runs the DAOCotizacion_contado lookup and the getMoneda query from the
 * field initializers, so each new instance costs two data lookups.
 */
public class utGen {

    /**
     * Loaded once when the class is initialized and shared by all instances. The getters and most
     * conversion methods read its buy (compra) or sell (venta) rates; the exceptions are the
     * Contado methods and the overloads that take their own CotizacionVO. Reassigning it, directly
     * or through cotSantaRosa and cotNormal, changes the rates for every utGen in the program.
     */
    public static CotizacionVO cotizacion = DAOCotizacion.consultar();
    /**
     * Per-instance cash rates read at construction. Only aGuaraniHVNContado and aCambioHVNContado
     * use it, and nothing here refreshes it, so a long-lived instance keeps the rates it was
     * created with.
     */
    Cotizacion_contadoVO cotizacion_contado = DAOCotizacion_contado.buscaCotizacion_contado();
    /**
     * Shared by fechaActual, dataString, stringData, fechaCorrecta and fechaActualAgregarDias.
     * setLenient(false) only matters when parsing, where it makes an impossible date such as day
     * 31 of a 30-day month fail instead of rolling into the next month.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat formatoFechaHora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * Index 0 is empty, so a month number 1–12 taken from a dd/MM/yyyy string indexes the name
     * directly, as obtenerPeriodo does.
     */
    private String meses[] = {"", "ENERO", "FEBRERO", "MARZO", "ABRIL", "MAYO", "JUNIO", "JULIO", "AGOSTO", "SEPTIEMBRE", "OCTUBRE", "NOVIEMBRE", "DICIEMBRE"};
    /**
     * Default-currency flag from pancontrol.pc_moneda for this machine; it is 0 when no row exists
     * or the query fails. With 0 the aGuarani family multiplies by the rate and the aCambio family
     * divides; any other value reverses both.
     */
    private int defMoneda = getMoneda();

    public int getDefMoneda() {
        return defMoneda;
    }

    /**
     * Overrides the machine default for this instance only; restauraMoneda reloads it from the
     * database.
     */
    public void setDefMoneda(int defMoneda) {
        this.defMoneda = defMoneda;
    }

    /**
     * Runs the getMoneda query again, discarding any value set through setDefMoneda.
     */
    public void restauraMoneda() {
        this.defMoneda = getMoneda();
    }

    /**
     * Formats the current moment as dd/MM/yyyy. The setLenient call has no effect on formatting;
     * it only matters to later parses through the same formatter.
     */
    public String fechaActual() {
        Date dates = new Date();
        formato.setLenient(false);
        return formato.format(dates);
    }

    /**
     * Replaces the shared static rates with the record from DAOCotizacion.consultarSantaRosa, so
     * conversions in every instance use it until cotNormal is called.
     */
    public void cotSantaRosa() {
        cotizacion = DAOCotizacion.consultarSantaRosa();
    }

    /**
     * Restores the shared rates to the record from DAOCotizacion.consultar, the same source used
     * when the class was initialized.
     */
    public void cotNormal() {
        cotizacion = DAOCotizacion.consultar();
    }

    public Date getDate() {
        Date date = new Date();
        return date;
    }

    /**
     * Sell rates (venta) of the shared record; the getters ending in C below return the buy rates
     * (compra).
     */
    public double getDolar() {
        return cotizacion.getDolarventa();
    }

    public double getReal() {
        return cotizacion.getRealventa();
    }

    public double getPeso() {
        return cotizacion.getPesoventa();
    }

    public double getEuro() {
        return cotizacion.getEuroventa();
    }

    public double getDolarC() {
        return cotizacion.getDolarcompra();
    }

    public double getRealC() {
        return cotizacion.getRealcompra();
    }

    public double getPesoC() {
        return cotizacion.getPesocompra();
    }

    public double getEuroC() {
        return cotizacion.getEurocompra();
    }

    /**
     * Formats with the shared dd/MM/yyyy formatter; a null date throws NullPointerException.
     */
    public String dataString(Date fecha) {
        formato.setLenient(false);
        return formato.format(fecha);
    }

    public String dataStringFechaHora(Date fecha) {
        formatoFechaHora.setLenient(false);
        return formatoFechaHora.format(fecha);
    }

    /**
     * Strict parse of dd/MM/yyyy. DateFormat.parse only needs a valid prefix, so text after the
     * year is ignored. An impossible date or a wrong layout shows a dialog and returns null, which
     * callers such as obtenterUltimoDia pass straight to Calendar.setTime.
     */
    public java.util.Date stringData(String fecha) {

        formato.setLenient(false);

        try {
            java.util.Date date1 = formato.parse(fecha);
            return date1;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor introducir fecha correcta!!!");
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Same as stringData for dd/MM/yyyy HH:mm:ss, with its own strict formatter per call. A string
     * without the time part fails and yields null after the dialog.
     */
    public java.util.Date stringDataHora(String fecha) {
        SimpleDateFormat forhora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        forhora.setLenient(false);
        try {
            java.util.Date date1 = forhora.parse(fecha);
            return date1;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor introducir fecha correcta!!!");
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Silent validity check for the date-time layout; returns true when a strict parse of the
     * leading text succeeds.
     */
    public boolean fechaHoraCorrecta(String fecha) {
        SimpleDateFormat forhora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        forhora.setLenient(false);
        try {
            forhora.parse(fecha);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Silent validity check for dd/MM/yyyy using the shared strict formatter; an empty string
     * fails.
     */
    public boolean fechaCorrecta(String fecha) {
        formato.setLenient(false);
        try {
            formato.parse(fecha);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Performs the same check as fechaCorrecta.
     */
    public boolean fechaCorrectaSinmensaje(String fecha) {

        formato.setLenient(false);
        try {
            formato.parse(fecha);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses the HH:mm:ss formatter, so hours, minutes and seconds are zero-padded, unlike
     * horaSistema.
     */
    public String getHora() {
        Date dates = new Date();
        return hora.format(dates);
    }

    //asignacion de formato (decimales)
    public String cambDecimal(double num) {
        try {
            // Default-locale grouping with exactly two decimals. DecimalFormat rounds half-even,
            // so 0.125 prints as 0,12 or 0.12 depending on the default locale's decimal mark.
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            String myString = f.format(num);
            return myString;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0,00";
        }

    }

    //asignacion de formato (decimales)
    public String cambDecimalTodos(double num) {

        try {
            // Double.toString keeps every digit and switches to E notation from 10^7, so 1234.5
            // becomes "1234,5" and 12345678.0 becomes "1,2345678E7". No grouping is added.
            return Double.toString(num).replace(".", ",");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar número correcto");
            return "0,00";
        }

    }

    //asignacion de formato (decimales)
    public String cambDecimal2(double num) {
        try {
            // No decimals, with half-even rounding: 2.5 prints as 2 and 3.5 as 4, using the
            // default locale's grouping.
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(0);
            f.setMinimumFractionDigits(0);
            String myString = f.format(num);
            return myString;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0,00";
        }

    }

    //asignacion de formato (decimales)
    public String cambDecimalsincorte(double num) {
        try {
            // The default NumberFormat keeps up to three fraction digits, so 1.23456 prints as
            // 1,235 or 1.235 according to the default locale.
            NumberFormat f = NumberFormat.getInstance();
            String myString = f.format(num);

            return myString;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0,00";
        }

    }

    /**
     * Reformats a typed amount. Empty text, text that does not parse, and values of zero or below
     * all become "0". Text already holding a comma is returned untouched, so a decimal part being
     * typed is kept. Anything else is re-rendered without decimals in the default locale's
     * grouping; for example, "1234" in a locale that groups with '.' becomes "1.234".
     */
    public String mascaraDecimal(String text) {

        if (text.length() > 0) {
            double valor = cambNumero(text);
            if (valor > 0) {
                try {
                    NumberFormat f = NumberFormat.getInstance();
                    f.setMaximumFractionDigits(0);
                    f.setMinimumFractionDigits(0);

                    boolean ok = false;
                    // Linear scan for a comma, equivalent to text.contains(",").
                    for (int i = 0; i < text.length(); i++) {
                        if (text.substring(i, i + 1).equals(",")) {
                            ok = true;
                        }
                    }
                    if (ok) {
                        return text;
                    } else {
                        return f.format(cambNumero(text));
                    }

                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
                    return "0,00";
                }

            } else {
                return "0";
            }
        } else {
            return "0";
        }

    }

    /**
     * Rounds half-up to a whole number through a BigDecimal built from the decimal string, then
     * prints it with two zero decimals in the default locale. For example, 2.5 gives 3,00 and -2.5
     * gives -3,00, because HALF_UP rounds away from zero.
     */
    public String redondeo(double num) {
        try {
            String val = num + "";
            BigDecimal big = new BigDecimal(val);
            big = big.setScale(0, RoundingMode.HALF_UP);
            num = Long.parseLong(String.valueOf(big));

            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            String myString = f.format(num);
            return myString;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto" + num);
            e.printStackTrace();
            return "0";
        }

    }

    /**
     * Same half-up rounding, returned as a double: 1234.5 gives 1235.0 and -0.5 gives -1.0.
     */
    public double redondeo2(double nume) {
        try {
            String val = nume + "";
            BigDecimal big = new BigDecimal(val);
            big = big.setScale(0, RoundingMode.HALF_UP);
            return Double.parseDouble(String.valueOf(big));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto" + nume);
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Half-up rounding returned as plain digits with no grouping or decimals: 1234.5 gives "1235".
     */
    public String redondeoCompleto(double num) {
        try {
            String val = num + "";
            BigDecimal big = new BigDecimal(val);
            big = big.setScale(0, RoundingMode.HALF_UP);
            return String.valueOf(big);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Reads the comma-decimal style. Every '.' is removed as a thousands mark and ',' becomes the
     * decimal point, so "1.234,50" gives 1234.5 while "1.5" gives 15.0. Unparsable or null input
     * shows a dialog and returns 0.
     */
    public double deStringADouble(String numero) {
        try {

            String fnumero = numero.replace(".", "").replace(",", ".");
            return Double.parseDouble(fnumero);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto!!! " + e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same parsing as deStringADouble; mascaraDecimal relies on its 0 fallback after the dialog to
     * turn bad text into "0".
     */
    public double cambNumero(String numero) {

        try {

            String fnumero = numero.replace(".", "").replace(",", ".");
            return Double.parseDouble(fnumero);
           
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto!!! " + e.getMessage());
            e.printStackTrace();
            return 0;
        }

    }
    
        /**
         * Silent variant that returns 0 for null or unparsable text; generarPDF uses it to read
         * back running totals that may still be null.
         */
        public double cambNumeroSinMensaje(String numero) {

        try {

            String fnumero = numero.replace(".", "").replace(",", ".");
            return Double.parseDouble(fnumero);
           
        } catch (Exception e) {
        
            return 0;
        }

    }

    /**
     * Converts an amount with sell rates. m 0 returns the amount unchanged, and 1–4 pick the
     * dollar, real, peso and euro rates. With defMoneda 0 it multiplies, so 100 with m=1 at a rate
     * of 7000 gives 700000; otherwise it divides, giving 100/7000. Any m outside 0–4 returns 0.
     */
    public double aGuarani(double moneda, int m) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda * cotizacion.getDolarventa();
            }

            if (m == 2) {
                resul = moneda * cotizacion.getRealventa();
            }

            if (m == 3) {
                resul = moneda * cotizacion.getPesoventa();
            }

            if (m == 4) {
                resul = moneda * cotizacion.getEuroventa();
            }
        } else {
            System.out.println("aca");
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda / cotizacion.getDolarventa();
            }

            if (m == 2) {
                resul = moneda / cotizacion.getRealventa();
            }

            if (m == 3) {
                resul = moneda / cotizacion.getPesoventa();
            }

            if (m == 4) {
                resul = moneda / cotizacion.getEuroventa();
            }
        }
        return resul;
    }

    /**
     * Same as the two-argument aGuarani, but the rates come from the given record. The parameter
     * shadows the static field, so only the passed record is read.
     */
    public double aGuarani(double moneda, int m, CotizacionVO cotizacion) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda * cotizacion.getDolarventa();
            }

            if (m == 2) {
                resul = moneda * cotizacion.getRealventa();
            }

            if (m == 3) {
                resul = moneda * cotizacion.getPesoventa();
            }

            if (m == 4) {
                resul = moneda * cotizacion.getEuroventa();
            }
        } else {
            System.out.println("aca");
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda / cotizacion.getDolarventa();
            }

            if (m == 2) {
                resul = moneda / cotizacion.getRealventa();
            }

            if (m == 3) {
                resul = moneda / cotizacion.getPesoventa();
            }

            if (m == 4) {
                resul = moneda / cotizacion.getEuroventa();
            }
        }
        return resul;
    }

    /**
     * With defMoneda 0 it multiplies by the buy (compra) rates; otherwise it divides by the sell
     * (venta) rates, the same branch as aGuarani.
     */
    public double aGuaraniHVN(double moneda, int m) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda * cotizacion.getDolarcompra();
            }

            if (m == 2) {
                resul = moneda * cotizacion.getRealcompra();
            }

            if (m == 3) {
                resul = moneda * cotizacion.getPesocompra();
            }

            if (m == 4) {
                resul = moneda * cotizacion.getEurocompra();
            }
        } else {
            System.out.println("aca");
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda / cotizacion.getDolarventa();
            }

            if (m == 2) {
                resul = moneda / cotizacion.getRealventa();
            }

            if (m == 3) {
                resul = moneda / cotizacion.getPesoventa();
            }

            if (m == 4) {
                resul = moneda / cotizacion.getEuroventa();
            }
        }
        return resul;
    }

    /**
     * Same shape as aGuaraniHVN but reads the per-instance cash rates: it multiplies by their buy
     * rates when defMoneda is 0 and otherwise divides by their sell rates.
     */
    public double aGuaraniHVNContado(double moneda, int m) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda * cotizacion_contado.getCtc_dolarcompra();
            }

            if (m == 2) {
                resul = moneda * cotizacion_contado.getCtc_realcompra();
            }

            if (m == 3) {
                resul = moneda * cotizacion_contado.getCtc_pesocompra();
            }

            if (m == 4) {
                resul = moneda * cotizacion_contado.getCtc_eurocompra();
            }
        } else {
            System.out.println("aca");
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda / cotizacion_contado.getCtc_dolarventa();
            }

            if (m == 2) {
                resul = moneda / cotizacion_contado.getCtc_realventa();
            }

            if (m == 3) {
                resul = moneda / cotizacion_contado.getCtc_pesoventa();
            }

            if (m == 4) {
                resul = moneda / cotizacion_contado.getCtc_euroventa();
            }
        }
        return resul;
    }

    /**
     * Buy-rate counterpart of aGuarani. Both branches use compra rates, multiplying when defMoneda
     * is 0 and dividing otherwise.
     */
    public double aGuaraniCompra(double moneda, int m) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda * cotizacion.getDolarcompra();
            }

            if (m == 2) {
                resul = moneda * cotizacion.getRealcompra();
            }

            if (m == 3) {
                resul = moneda * cotizacion.getPesocompra();
            }

            if (m == 4) {
                resul = moneda * cotizacion.getEurocompra();
            }
        } else {
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda / cotizacion.getDolarcompra();
            }

            if (m == 2) {
                resul = moneda / cotizacion.getRealcompra();
            }

            if (m == 3) {
                resul = moneda / cotizacion.getPesocompra();
            }

            if (m == 4) {
                resul = moneda / cotizacion.getEurocompra();
            }
        }
        return resul;
    }

    /**
     * Same as aGuaraniCompra, using the supplied record's buy rates in place of the shared ones.
     */
    public double aGuaraniCompra(double moneda, int m, CotizacionVO cotizacion) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda * cotizacion.getDolarcompra();
            }

            if (m == 2) {
                resul = moneda * cotizacion.getRealcompra();
            }

            if (m == 3) {
                resul = moneda * cotizacion.getPesocompra();
            }

            if (m == 4) {
                resul = moneda * cotizacion.getEurocompra();
            }
        } else {
            if (m == 0) {
                resul = moneda;
            }
            //dolares
            if (m == 1) {
                resul = moneda / cotizacion.getDolarcompra();
            }

            if (m == 2) {
                resul = moneda / cotizacion.getRealcompra();
            }

            if (m == 3) {
                resul = moneda / cotizacion.getPesocompra();
            }

            if (m == 4) {
                resul = moneda / cotizacion.getEurocompra();
            }
        }
        return resul;
    }

    /**
     * Filters by getKeyChar, so it takes effect in a keyTyped listener. It lets through digits,
     * the comma, Backspace, Enter and Delete, and consumes every other character, including '.'
     * and '-'.
     */
    public void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();

        if (!(c == ',')) {
            if (!Character.isDigit(c) && !(c == KeyEvent.VK_BACK_SPACE)
                    && !(c == KeyEvent.VK_ENTER) && !(c == KeyEvent.VK_DELETE)) {

                e.consume(); // si no es un numero no se escribe ese caracter
            }
        }

    }

    /**
     * Allows only digits, Backspace and Delete. Unlike soloDecimales, it also consumes the Enter
     * character and the comma.
     */
    public void soloEnteros(KeyEvent e) {
        char c = e.getKeyChar();

        if (!Character.isDigit(c) && !(c == KeyEvent.VK_BACK_SPACE)
                && !(c == KeyEvent.VK_DELETE)) {

            e.consume(); // si no es un numero no se escribe ese caracter
        }

    }

    /**
     * Allows letters (Character.isLetter, so accented ones too), digits, '-', space, Backspace and
     * Delete. The apostrophe is always consumed, and other punctuation such as '.' or ',' is
     * blocked as well.
     */
    public void Alfanumerico(KeyEvent e) {
        char c = e.getKeyChar();
        Character d = e.getKeyChar();
        String s = String.valueOf(d);

        if (!Character.isLetter(d) && !(c == KeyEvent.VK_MINUS) && !(c == KeyEvent.VK_SPACE) && !Character.isDigit(c) && !(c == KeyEvent.VK_BACK_SPACE)
                && !(c == KeyEvent.VK_DELETE) || s.equals("'")) {
            e.consume();
        }

    }

    //calculo interes cobrador
    public double calIntcobrador(double monto) {
        // Reads the collector interest percentage from DAOInteres on every call, so 200000 at 5
        // gives 10000. The result is not rounded.
        InteresVO inte = DAOInteres.buscaInt();

        double interes = (monto * inte.getIntcobrador()) / 100;
        return interes;
    }

//comparacion de fechas
    public int comparaFecha(Date fechaini, Date fechafinal) {

        long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000; //Milisegundos al día

        // Whole days between the dates, truncated toward zero by long division: 36 hours apart
        // gives 1, and a negative result means fechafinal is earlier. The trip through parseInt
        // throws NumberFormatException if the count falls outside int range.
        long diferencia = (fechafinal.getTime() - fechaini.getTime()) / MILLSECS_PER_DAY;

        return Integer.parseInt(String.valueOf(diferencia));
    }

    //calcula tiempo entre dos fechas (segundos)
    public int comparaFechahora(Date fechaini, Date fechafinal) {

        // Elapsed seconds, truncated toward zero. A difference of about 68 years already exceeds
        // int range and makes parseInt throw NumberFormatException.
        long diferencia = (fechafinal.getTime() - fechaini.getTime()) / 1000;

        return Integer.parseInt(String.valueOf(diferencia));
    }

    //calcula tiempo entre dos fechas (Horas)
    public int comparaHora(Date fechaini, Date fechafinal) {

        // Whole hours between the dates, truncated toward zero, so 90 minutes gives 1.
        long diferencia = (fechafinal.getTime() - fechaini.getTime()) / (1000 * 60 * 60);

        return Integer.parseInt(String.valueOf(diferencia));
    }

    //calcula tiempo entre dos fechas (Minutos)
    public int comparaMinutos(Date fechaini, Date fechafinal) {

        // Whole minutes, truncated toward zero, so 150 seconds gives 2.
        long diferencia = (fechafinal.getTime() - fechaini.getTime()) / (1000 * 60);

        return Integer.parseInt(String.valueOf(diferencia));
    }

    /**
     * True only when fechac is strictly later than the current moment; an equal or earlier date
     * gives false.
     */
    public boolean fechaanteriorOposterior(Date fechac) {
        Date date = new Date();
        boolean ok = true;
        if (fechac.compareTo(date) > 0) {
            ok = true;
        } else {
            ok = false;
        }
        return ok;
    }

    /**
     * Like soloDecimales, but it also accepts '-' and, unlike it, consumes Enter. The minus sign
     * may be typed anywhere; its position is not checked.
     */
    public void soloDecimalesNegativos(KeyEvent e) {
        char c = e.getKeyChar();

        if (!(c == ',')) {
            if (!(c == '-') && !Character.isDigit(c) && !(c == KeyEvent.VK_BACK_SPACE)
                    && !(c == KeyEvent.VK_DELETE)) {

                e.consume(); // si no es un numero no se escribe ese caracter
            }
        }

    }

    /**
     * Inverse of aGuarani on sell rates. With defMoneda 0 it divides, so 700000 with m=1 at 7000
     * gives 100; otherwise it multiplies. An m outside 0–4 returns 0.
     */
    public double aCambio(double valorg, int m) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg / cotizacion.getDolarventa();
            }
            //reales

            if (m == 2) {
                resul = valorg / cotizacion.getRealventa();
            }
            //pesos

            if (m == 3) {
                resul = valorg / cotizacion.getPesoventa();
            }
            //euros

            if (m == 4) {
                resul = valorg / cotizacion.getEuroventa();
            }
        } else {

            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg * cotizacion.getDolarventa();
            }
            //reales

            if (m == 2) {
                resul = valorg * cotizacion.getRealventa();
            }
            //pesos

            if (m == 3) {
                resul = valorg * cotizacion.getPesoventa();
            }
            //euros

            if (m == 4) {
                resul = valorg * cotizacion.getEuroventa();
            }
        }

        return resul;
    }

    /**
     * With defMoneda 0 it divides by buy rates; the other branch multiplies by sell rates,
     * mirroring aGuaraniHVN.
     */
    public double aCambioHVN(double valorg, int m) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg / cotizacion.getDolarcompra();
            }
            //reales

            if (m == 2) {
                resul = valorg / cotizacion.getRealcompra();
            }
            //pesos

            if (m == 3) {
                resul = valorg / cotizacion.getPesocompra();
            }
            //euros

            if (m == 4) {
                resul = valorg / cotizacion.getEurocompra();
            }
        } else {
            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg * cotizacion.getDolarventa();
            }
            //reales

            if (m == 2) {
                resul = valorg * cotizacion.getRealventa();
            }
            //pesos

            if (m == 3) {
                resul = valorg * cotizacion.getPesoventa();
            }
            //euros

            if (m == 4) {
                resul = valorg * cotizacion.getEuroventa();
            }
        }
        return resul;
    }
    
    /**
     * Cash-rate mirror of aGuaraniHVNContado: it divides by the instance's buy rates when
     * defMoneda is 0 and otherwise multiplies by its sell rates.
     */
    public double aCambioHVNContado(double valorg, int m) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg / cotizacion_contado.getCtc_dolarcompra();
            }
            //reales

            if (m == 2) {
                resul = valorg / cotizacion_contado.getCtc_realcompra();
            }
            //pesos

            if (m == 3) {
                resul = valorg / cotizacion_contado.getCtc_pesocompra();
            }
            //euros

            if (m == 4) {
                resul = valorg / cotizacion_contado.getCtc_eurocompra();
            }
        } else {
            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg * cotizacion_contado.getCtc_dolarventa();
            }
            //reales

            if (m == 2) {
                resul = valorg * cotizacion_contado.getCtc_realventa();
            }
            //pesos

            if (m == 3) {
                resul = valorg * cotizacion_contado.getCtc_pesoventa();
            }
            //euros

            if (m == 4) {
                resul = valorg * cotizacion_contado.getCtc_euroventa();
            }
        }
        return resul;
    }
    

    /**
     * Ignores defMoneda and always divides by the sell rate. m=0 returns the value unchanged, and
     * codes outside 0–4 return 0.
     */
    public double aCambioDivididoVenta(double valorg, int m) {
        double resul = 0.0;

        if (m == 0) {
            resul = valorg;
        }
        //dolares
        if (m == 1) {
            resul = valorg / cotizacion.getDolarventa();
        }
        //reales

        if (m == 2) {
            resul = valorg / cotizacion.getRealventa();
        }
        //pesos

        if (m == 3) {
            resul = valorg / cotizacion.getPesoventa();
        }
        //euros

        if (m == 4) {
            resul = valorg / cotizacion.getEuroventa();
        }

        return resul;
    }

    /**
     * Ignores defMoneda and always multiplies by the buy rate, so 100 with m=1 at a buy rate of
     * 6900 gives 690000.
     */
    public double aCambioXCOMPRA(double valorg, int m) {
        double resul = 0.0;

        if (m == 0) {
            resul = valorg;
        }
        //dolares
        if (m == 1) {
            resul = valorg * cotizacion.getDolarcompra();
        }
        //reales

        if (m == 2) {
            resul = valorg * cotizacion.getRealcompra();
        }
        //pesos

        if (m == 3) {
            resul = valorg * cotizacion.getPesocompra();
        }
        //euros

        if (m == 4) {
            resul = valorg * cotizacion.getEurocompra();
        }

        return resul;
    }

    /**
     * Ignores defMoneda and always divides by the buy rate; codes outside 0–4 return 0.
     */
    public double aCambioDivCOMPRA(double valorg, int m) {
        double resul = 0.0;

        if (m == 0) {
            resul = valorg;
        }
        //dolares
        if (m == 1) {
            resul = valorg / cotizacion.getDolarcompra();
        }
        //reales

        if (m == 2) {
            resul = valorg / cotizacion.getRealcompra();
        }
        //pesos

        if (m == 3) {
            resul = valorg / cotizacion.getPesocompra();
        }
        //euros

        if (m == 4) {
            resul = valorg / cotizacion.getEurocompra();
        }

        return resul;
    }

    /**
     * Computes exactly what aCambioDivididoVenta computes.
     */
    public double aCambioDivVENTA(double valorg, int m) {
        double resul = 0.0;

        if (m == 0) {
            resul = valorg;
        }
        //dolares
        if (m == 1) {
            resul = valorg / cotizacion.getDolarventa();
        }
        //reales

        if (m == 2) {
            resul = valorg / cotizacion.getRealventa();
        }
        //pesos

        if (m == 3) {
            resul = valorg / cotizacion.getPesoventa();
        }
        //euros

        if (m == 4) {
            resul = valorg / cotizacion.getEuroventa();
        }

        return resul;
    }

    /**
     * Computes the same result as aCambioXCOMPRA.
     */
    public double aCambioX(double valorg, int m) {
        double resul = 0.0;

        if (m == 0) {
            resul = valorg;
        }
        //dolares
        if (m == 1) {
            resul = valorg * cotizacion.getDolarcompra();
        }

        if (m == 2) {
            resul = valorg * cotizacion.getRealcompra();
        }

        if (m == 3) {
            resul = valorg * cotizacion.getPesocompra();
        }

        if (m == 4) {
            resul = valorg * cotizacion.getEurocompra();
        }

        return resul;
    }

    /**
     * With defMoneda 0 it divides by sell rates, like aCambio. Otherwise it multiplies by buy
     * rates, where aCambio uses sell rates.
     */
    public double aCambioReal(double valorg, int m) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg / cotizacion.getDolarventa();
            }

            if (m == 2) {
                resul = valorg / cotizacion.getRealventa();
            }

            if (m == 3) {
                resul = valorg / cotizacion.getPesoventa();
            }

            if (m == 4) {
                resul = valorg / cotizacion.getEuroventa();
            }
        } else {
            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg * cotizacion.getDolarcompra();
            }

            if (m == 2) {
                resul = valorg * cotizacion.getRealcompra();
            }

            if (m == 3) {
                resul = valorg * cotizacion.getPesocompra();
            }

            if (m == 4) {
                resul = valorg * cotizacion.getEurocompra();
            }
        }
        return resul;
    }

    /**
     * Buy-rate version of aCambio: it divides by compra rates when defMoneda is 0 and multiplies
     * by them otherwise.
     */
    public double aCambioCompra(double valorg, int m) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg / cotizacion.getDolarcompra();
            }

            if (m == 2) {
                resul = valorg / cotizacion.getRealcompra();
            }

            if (m == 3) {
                resul = valorg / cotizacion.getPesocompra();
            }

            if (m == 4) {
                resul = valorg / cotizacion.getEurocompra();
            }
        } else {
            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg * cotizacion.getDolarcompra();
            }

            if (m == 2) {
                resul = valorg * cotizacion.getRealcompra();
            }

            if (m == 3) {
                resul = valorg * cotizacion.getPesocompra();
            }

            if (m == 4) {
                resul = valorg * cotizacion.getEurocompra();
            }
        }
        return resul;
    }

    /**
     * Loads the whole employee list and keeps the last entry whose collector flag is 1 and whose
     * code matches, formatted as "code - surname, name". Returns "" when nothing matches,
     * including when the code matches but the flag is not 1.
     */
    public String buscaCobrador(int cod) {
        String cobrador = "";
        List<EmpleadoVO> emp = DAOEmpleado.listaEmpl();
        for (int i = 0; i < emp.size(); i++) {
            EmpleadoVO emple = emp.get(i);
            if (emple.getCobrador() == 1) {
                if (emple.getCodigo() == cod) {
                    cobrador = emple.getCodigo()
                            + " - " + emple.getApellido() + ", " + emple.getNombre();
                }
            }
        }
        return cobrador;
    }

    /**
     * Percentage of a value, unrounded: 250 at 12 gives 30.
     */
    public double calculaPor(double valor, double porcen) {
        double resultado = ((valor * porcen) / 100);
        return resultado;
    }

//obtiene nombre pc
    public String nombrePC() {
        // The COMPUTERNAME environment variable is used when set; otherwise the user.name property
        // is returned. getMoneda matches this value, trimmed, against pancontrol.pc_maquina.
        String nombre = "";

        if (System.getenv("COMPUTERNAME") == null) {
            nombre = System.getProperty("user.name");
        } else {
            nombre = System.getenv("COMPUTERNAME");
        }

        return nombre;
    }

//limita largo de caracteres
    public void maxLeng(java.awt.event.KeyEvent e, String str, int leng) {
        // Consumes the key when str is already exactly leng characters long, unless its key code
        // is VK_DELETE. Longer text is only reported on standard error.
        int length = str.length();
        if (length == leng && e.getKeyCode() != KeyEvent.VK_DELETE) {
            e.consume();
        } else if (length > leng) {
            System.err.println("Character length is greater then specified in the database.");
        }
    }

    /**
     * Null-tolerant trim: a null input raises NullPointerException inside the try and yields "".
     */
    public String trim(String entra) {
        try {
            String resul = entra.trim();
            return resul;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Opens a fresh connection per call and binds the values to the ? placeholders in order
     * through setObject; try-with-resources closes the statement and the connection. Errors are
     * shown and printed but not rethrown, so callers cannot tell success from failure; executeSQLB
     * returns a flag instead.
     */
    public void executeSQL(String sql, Object... valores) {

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Runs on a connection owned by the caller, who keeps it open and handles the thrown
     * exception, so several statements can share one connection the caller controls.
     */
    public void executeSQL(Connection con, String sql) throws Exception {

        PreparedStatement ps = con.prepareStatement(sql);
        ps.executeUpdate();
        ps.close();

    }

    /**
     * Apart from printing the SQL text to standard output, it stays silent on failure.
     */
    public void executeSQLMostrarSQL(String sql) {

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.executeUpdate();
        } catch (Exception e) {
            System.out.println("sql error ->" + sql);
        }
    }

    /**
     * Runs on DBHVN's static members. After DBHVN.executeSqlPs(sql), the values are bound by
     * position on DBHVN.stmt, and desconecta runs in finally even when preparing or executing
     * fails.
     */
    public void executeSQLNUBE(String sql, Object... valores) {

        try {

            DBHVN.conecta();
            DBHVN.executeSqlPs(sql);
            for (int i = 0; i < valores.length; i++) {
                DBHVN.stmt.setObject(i + 1, valores[i]);
            }
            DBHVN.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
    }
    
    
        /**
         * Same flow against DBUSADOS, with no parameters, so the SQL must already contain its
         * values.
         */
        public void executeSQLUsadoNube(String sql) {

        try {

            DBUSADOS.conecta();
            DBUSADOS.executeSqlPs(sql);
            DBUSADOS.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DBUSADOS.desconecta();
        }
    }

    /**
     * Like executeSQLNUBE without parameters; returns true only when executeUpdate completes.
     */
    public boolean executeSQLNUBEb(String sql) {
        boolean volver = false;
        try {

            DBHVN.conecta();
            DBHVN.executeSqlPs(sql);
            DBHVN.stmt.executeUpdate();

            volver = true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            volver = false;
        } finally {
            DBHVN.desconecta();
        }

        return volver;
    }

    /**
     * Returns a fixed success text, or the exception message, which is also shown in a dialog.
     */
    public String executeSQLMuestrar(String sql) {

        String mes = "";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.executeUpdate();
            mes = "SE EJECUTO CON EXITO";
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            mes = e.getMessage();
            e.printStackTrace();
        }

        return mes;
    }

    /**
     * Returns false after showing the message and writing the stack trace to a file under errores
     * through generarArchivo. nuevafactura passes this result back to its own caller.
     */
    public boolean executeSQLB(String sql) {

        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {

            ps.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            generarArchivo(e);
            return false;
        }

        return true;

    }

    public void errorTxt(String error, String formulario) {

    }

    /**
     * Called from the field initializer, so it runs during construction, before any setter. The
     * first matching row wins. An exception shows a dialog and yields 0, the same value as a
     * missing row.
     */
    private int getMoneda() {

        int moneda = 0;
        try {

            Connection con = Conexion.conectar();
            String sql = "select pc_moneda from pancontrol where pc_maquina='" + nombrePC().trim() + "'";

            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                moneda = rs.getInt("pc_moneda");

            }

            rs.close();
            con.close();

            return moneda;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
            return 0;
        }

    }

    //pasa texto a mayusculas
    public String aMayuscula(String entrada) {
        // Uses the default locale for case mapping; null input throws NullPointerException.
        return entrada.toUpperCase();
    }

    //redondeo de decimales
    public double DecimalRedondeo(double nums) {
        // Rounds to two decimals and then adds 0.01, so the result is always a cent above the
        // rounded value: 12.3456 → 1234.56 → 1235 → 12.35 → 12.36. Math.round rounds halves toward
        // positive infinity, and the sum is plain double arithmetic.
        double num = nums;

        // utilizo una propiedad de 
        // de las variables : si es moltiplica 
        // (o se divide) por un número y el resultado
        // se redondea a la baja el resultado se 
        // aproxima al segundo decimal ...
        num *= 100;
        num = Math.round(num);
        num /= 100;

        //para dar margen de exceso se agrega
        num += 0.01;
        return num;
    }

    /**
     * Same conversion as aCambio, after which any non-zero m goes through DecimalRedondeo. Foreign
     * results therefore gain the 0.01 margin, while m=0 passes through unrounded. An unknown m
     * gives 0, which then becomes 0.01.
     */
    public double aCambioRedondeo(double valorg, int m) {
        double resul = 0.0;

        if (defMoneda == 0) {
            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg / cotizacion.getDolarventa();
            }
            //reales

            if (m == 2) {
                resul = valorg / cotizacion.getRealventa();
            }
            //pesos

            if (m == 3) {
                resul = valorg / cotizacion.getPesoventa();
            }
            //euros

            if (m == 4) {
                resul = valorg / cotizacion.getEuroventa();
            }
        } else {

            if (m == 0) {
                resul = valorg;
            }
            //dolares
            if (m == 1) {
                resul = valorg * cotizacion.getDolarventa();
            }
            //reales

            if (m == 2) {
                resul = valorg * cotizacion.getRealventa();
            }
            //pesos

            if (m == 3) {
                resul = valorg * cotizacion.getPesoventa();
            }
            //euros

            if (m == 4) {
                resul = valorg * cotizacion.getEuroventa();
            }
        }
        //redondeo
        if (m != 0) {
            return DecimalRedondeo(resul);
        } else {
            return resul;
        }
    }

    /**
     * Applies cambNumero's rule (drop every '.', turn ',' into the decimal point) without a
     * dialog. "1.5" therefore counts as a number (15) while "1,2,3" does not, and null returns
     * false.
     */
    public boolean isNumero(String numero) {

        try {

            String fnumero = numero.replace(".", "").replace(",", ".");
            Double.parseDouble(fnumero);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies the icon into an RGB image of the same size, which drops transparency, and saves it
     * as JPEG under user.dir/imagenes with the name plus ".jpg". The folder is not created here; a
     * failed write only shows a dialog.
     */
    public void savImagen(String nombre, ImageIcon i) {
        BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);

        Graphics g = buf.getGraphics();

        g.drawImage(i.getImage(), 1, 1, null);
        try {
            ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir") + "/imagenes/" + nombre + ".jpg"));
        } catch (Exception ex) {

            JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!" + ex);

        }

    }

    /**
     * Same as savImagen, but nombre is its own path plus ".jpg", resolved against the working
     * directory when relative.
     */
    public void salvarImagen(String nombre, ImageIcon i) {
        BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);

        Graphics g = buf.getGraphics();

        g.drawImage(i.getImage(), 1, 1, null);
        try {
            ImageIO.write(buf, "jpg", new File(nombre + ".jpg"));
        } catch (Exception ex) {

            JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!" + ex);

        }

    }

    /**
     * Loads user.dir/imagenes/<nombre>.jpg. flush discards the image's loaded data, so the new
     * ImageIcon reads the file again and picks up a picture rewritten by savImagen under the same
     * name. A missing file gives an icon of width -1 rather than an exception.
     */
    public ImageIcon recImagen(String nombre) {

        ImageIcon img = new ImageIcon(System.getProperties().getProperty("user.dir") + "/imagenes/" + nombre + ".jpg");
        Image aux = img.getImage();
        aux.flush();
        img = new ImageIcon(aux);
        return img;

    }

    /**
     * Appends one row to historial_producto. The parameters arrive ordered usuario, nombpc,
     * nrooperacion, but they are bound in column order nrooperacion, usuario, maquina. The
     * argument list passed to executeSQL, not this signature, must therefore track the column
     * list.
     */
    public void regMovimiento(String movimiento, double cantidad, double stockant, double stockact, double pcosto, double pventa,
            String codigocp, int usuario, String nombpc, int nrooperacion, String codprod) {

        String sql = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, "
                + "hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)"
                + "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        executeSQL(sql, movimiento, cantidad, stockant, stockact, pcosto, pventa, codigocp, nrooperacion, usuario, nombpc, codprod);

    }

    //factuas
    public boolean nuevafactura(int venta, int numhja, double total) {
        // Allocates the next invoice number and records it against a sale and sheet. The query
        // looks only at rows carrying the highest rf_codigo: when none of them is undeleted it
        // starts from parametro.par_iniciofactura, otherwise it increments that row's number. The
        // update and insert batch runs only if the lookup succeeded, and its success flag is
        // returned.
        String ultfact = "";

        try {
            Connection con = Conexion.conectar();

            // factura is either that last number or the configured start. numero counts the
            // undeleted rows that share the highest rf_codigo, so 0 means start from the
            // configured value.
            String sql = "select "
                    + "(case when (select count(rf_nrof) from registro_f where rf_codigo = (select max(rf_codigo) from registro_f limit 1) and rf_borrado = 0 limit 1) = 0 then "
                    + "(select par_iniciofactura from parametro limit 1) else "
                    + "(select rf_nrof from registro_f where rf_codigo = (select max(rf_codigo) from registro_f limit 1) and rf_borrado = 0 limit 1) end) as factura, "
                    + "((select count(rf_nrof) from registro_f where rf_codigo = (select max(rf_codigo) from registro_f limit 1) and rf_borrado = 0 limit 1)) as numero";

            System.out.println(sql);
            ResultSet rs = con.prepareStatement(sql).executeQuery();

            if (rs.next()) {
                if (rs.getInt("numero") == 0) {
                    ultfact = rs.getString("factura");

                } else {
                    String fact = rs.getString("factura");
                    // The last seven characters are the sequence and everything before them is the
                    // prefix. "001-001-0000123" splits into "001-001-" and 123, becomes 124, and
                    // is padded back to seven digits as "001-001-0000124". Non-digits in those
                    // seven characters make parseInt throw, which lands in the catch and returns
                    // false.
                    int numfact = (Integer.parseInt(fact.trim().substring(fact.trim().length() - 7, fact.trim().length()))) + 1;

                    String factn = fact.trim().substring(0, fact.trim().length() - 7);

                    // Pads according to the digit count of the incremented number, so the sequence
                    // keeps seven positions.
                    if (String.valueOf(numfact).length() == 1) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "000000" + numfact;
                    }

                    if (String.valueOf(numfact).length() == 2) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "00000" + numfact;
                    }

                    if (String.valueOf(numfact).length() == 3) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "0000" + numfact;
                    }

                    if (String.valueOf(numfact).length() == 4) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "000" + numfact;
                    }

                    if (String.valueOf(numfact).length() == 5) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "00" + numfact;
                    }

                    if (String.valueOf(numfact).length() == 6) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "0" + numfact;
                    }

                    if (String.valueOf(numfact).length() == 7) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + numfact;
                    }

                    ultfact = factn;
                }
            }
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar proxima factura .! " + ex);
            ex.printStackTrace();
            return false;
        }

        // Three statements go in one executeSQLB call. Sheet rows of this sale that are not in
        // estado 2 get estado 1, the sale header gets ven_factura = 1, and the new number is
        // inserted with the total.
        String sql = "update registro_f set rf_estado = 1 where rf_nroventa = " + venta + " and rf_estado <> 2 and rf_nrohoja = " + numhja + ";"
                + "update ventacab set ven_factura = 1 where ven_nro = " + venta + ";"
                + "insert into registro_f(rf_nrof, rf_nroventa, rf_nrohoja, rf_monto)values('" + ultfact + "', " + venta + ", " + numhja + ", " + total + ");";

        return executeSQLB(sql);
    }

    //actualiza estado de cheques
    public void actualizaCheques() {
        // Sets estado 1 and a fixed observation on every cheque in chequeemi and chequereci that
        // is still estado 0 and whose fechaplazo equals today's dd/MM/yyyy text. Because the test
        // is equality with today, a cheque dated earlier that was not updated on its day is not
        // picked up later.
        String sql = "update chequeemi set che_estado = 1, che_observacion = 'Cobro Efectuado' where che_fechaplazo = '" + fechaActual() + "' and che_estado = 0;"
                + "update chequereci set che_estado = 1, che_observacion = 'Cobro Efectuado' where che_fechaplazo = '" + fechaActual() + "' and che_estado = 0;";

        executeSQL(sql);
    }

    /**
     * Prints the trace, then writes it to user.dir/errores/<day>-<month>-<year>
     * <hour>_<minute>_<second>.txt with unpadded fields. A second error within the same second
     * reuses the name and replaces the file. mkdir creates only the last folder level, and any
     * failure while writing is printed and swallowed.
     */
    public void generarArchivo(Exception e) {

        e.printStackTrace();

        File folder = new File(System.getProperties().getProperty("user.dir") + "/errores");

        if (!folder.exists()) {
            folder.mkdir();
        }

        try {
            try {
                Calendar now = Calendar.getInstance();
                String ruta = System.getProperties().getProperty("user.dir") + "/errores/" + now.get(Calendar.DATE) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR) + " " + now.get(Calendar.HOUR_OF_DAY) + "_" + now.get(Calendar.MINUTE) + "_" + now.get(Calendar.SECOND) + ".txt";
                File archivo = new File(ruta);
                BufferedWriter bw = new BufferedWriter(new FileWriter(archivo));
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                bw.write(sw.toString());
                bw.close();
            } catch (Exception ev) {
                ev.printStackTrace();
            }
        } finally {

        }

    }

    /**
     * Same file naming as generarArchivo, writing the given text instead of a stack trace.
     */
    public void generarArchivoString(String arch) {

        File folder = new File(System.getProperties().getProperty("user.dir") + "/errores");
        if (!folder.exists()) {
            folder.mkdir();
        }
        try {
            Calendar now = Calendar.getInstance();
            String ruta = System.getProperties().getProperty("user.dir") + "/errores/" + now.get(Calendar.DATE) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR) + " " + now.get(Calendar.HOUR_OF_DAY) + "_" + now.get(Calendar.MINUTE) + "_" + now.get(Calendar.SECOND) + ".txt";
            File archivo = new File(ruta);
            BufferedWriter bw = new BufferedWriter(new FileWriter(archivo));
            bw.write(arch);
            bw.close();
        } catch (Exception ev) {
            ev.printStackTrace();
        }

    }

    /**
     * Only editable fields take focus and the highlight; perderFoco resets the background to
     * white.
     */
    public void enfocar(JTextField text) {
        if (text.isEditable()) {
            text.requestFocus();
            text.setBackground(new Color(0, 204, 204));
        }

    }

    /**
     * Combo counterpart that checks isEnabled instead of isEditable; perderFococmb restores white.
     */
    public void enfocarcmb(JComboBox combo) {
        if (combo.isEnabled()) {
            combo.requestFocus();
            combo.setBackground(new Color(172, 250, 95));
        }
    }

    public void perderFoco(JTextField text) {

        text.setBackground(new Color(255, 255, 255));

    }

    public void perderFococmb(JComboBox combo) {

        combo.setBackground(new Color(255, 255, 255));

    }

    /**
     * Strict counterpart of cambNumero with the same parsing rule. A bad or null string throws
     * instead of showing a dialog and returning 0.
     */
    public double cambiarANumerico(String numero) throws Exception {

        String fnumero = numero.replace(".", "").replace(",", ".");
        return Double.parseDouble(fnumero);

    }

    /**
     * Same as cambiarANumerico without the declared checked exception; only NumberFormatException
     * or NullPointerException can escape. generarPDF uses it to tell numeric cells from text.
     */
    public double cambNumeroConExepcion(String numero) {

        String fnumero = numero.replace(".", "").replace(",", ".");
        return Double.parseDouble(fnumero);

    }

    /**
     * Focuses the chooser's text editor, moves the caret to the start and sets black text. The
     * cast requires the editor component to be a JTextField.
     */
    public void requestDateFocus(JDateChooser fecha) {
        fecha.getDateEditor().getUiComponent().requestFocusInWindow();
        JTextField field = (JTextField) fecha.getDateEditor().getUiComponent();
        field.setCaretPosition(0);
        fecha.getDateEditor().getUiComponent().setForeground(new Color(0, 0, 0));
    }

    /**
     * centrarDateChooser sets a blue background, and the next step resets it to white, so the net
     * effect is centered text on a white background.
     */
    public final void prepararDateFocus(JDateChooser field) {
        centrarDateChooser(field);
        field.getDateEditor().getUiComponent().setBackground(new java.awt.Color(255, 255, 255));
    }

    /**
     * The cast requires the chooser to use a JTextFieldDateEditor.
     */
    public void centrarDateChooser(JDateChooser fecha) {

        fecha.getDateEditor().getUiComponent().setBackground(new Color(153, 204, 255));
        JTextFieldDateEditor dateEditor = (JTextFieldDateEditor) fecha.getDateEditor();
        dateEditor.setHorizontalAlignment(JTextFieldDateEditor.CENTER);
    }

    /**
     * Zeroing the preferred, current, maximum and minimum width on both the header's and the
     * table's column model hides the column and keeps the user from dragging it open. generarPDF
     * skips any column whose header width is 0.
     */
    public static void ocultarColumna(JTable table, int columna) {
        table.getTableHeader().getColumnModel().getColumn(columna).setPreferredWidth(0);
        table.getTableHeader().getColumnModel().getColumn(columna).setWidth(0);
        table.getTableHeader().getColumnModel().getColumn(columna).setMaxWidth(0);
        table.getTableHeader().getColumnModel().getColumn(columna).setMinWidth(0);
        table.getColumnModel().getColumn(columna).setPreferredWidth(0);
        table.getColumnModel().getColumn(columna).setWidth(0);
        table.getColumnModel().getColumn(columna).setMaxWidth(0);
        table.getColumnModel().getColumn(columna).setMinWidth(0);
    }

    /**
     * A JTable's default header shares the table's column model. In that case the second group of
     * calls wins, leaving preferred 50, minimum 50 and maximum 100.
     */
    public static void mostrarColumna(JTable table, int columna) {
        table.getTableHeader().getColumnModel().getColumn(columna).setPreferredWidth(100);
        table.getTableHeader().getColumnModel().getColumn(columna).setMaxWidth(100);
        table.getTableHeader().getColumnModel().getColumn(columna).setMinWidth(0);
        table.getColumnModel().getColumn(columna).setPreferredWidth(50);
        table.getColumnModel().getColumn(columna).setMaxWidth(100);
        table.getColumnModel().getColumn(columna).setMinWidth(50);
    }

    /**
     * Builds the PDF through generarPDF and opens it with the desktop's default handler. An empty
     * path means the user cancelled or generation failed, and nothing is opened.
     */
    public void exportarTablaAPDF(JTable tabla, Component comp, String titulo) {

        String path = generarPDF(tabla, comp, titulo);
        if (!path.equals("")) {
            abrirArchivo(path);
        }
    }

    /**
     * Sends the same PDF through FormEmail as an attachment named ARCHIVO.pdf to the
     * comma-separated recipients, passing the title after the subject.
     */
    public void enviarTablaACorreo(JTable tabla, Component comp, String destinatariosEntreComas, String titulo, String asunto) {
        String path = generarPDF(tabla, comp, titulo);
        if (!path.equals("")) {
            System.out.println(path);

            FormEmail.enviarCorreoConArchivoAdjunto(destinatariosEntreComas, asunto, titulo, path, "ARCHIVO.pdf", "");

        }

    }

    /**
     * Uses a fixed Spanish locale, so the decimal mark is ',' whatever the default locale. That is
     * the form cambNumeroSinMensaje reads back, which generarPDF's running totals rely on.
     */
    public String cambDecimalSinMensaje(double num) {
        try {
            Locale l = new Locale("es");
            NumberFormat f = NumberFormat.getInstance(l);
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            String myString = f.format(num);
            return myString;
        } catch (Exception e) {
            return "0,00";
        }
    }

    /**
     * Fields are not padded, so 9:05:03 prints as 9:5:3. generarPDF puts this next to fechaActual
     * in the report header.
     */
    public String horaSistema() {
        Calendar calendario = new GregorianCalendar();
        int hh = calendario.get(Calendar.HOUR_OF_DAY);
        int mm = calendario.get(Calendar.MINUTE);
        int ss = calendario.get(Calendar.SECOND);
        return hh + ":" + mm + ":" + ss;
    }

    /**
     * Codes start at 1 here (1 = GUARANIES through 5 = EUROS), unlike the 0-based m of the
     * conversion methods. 0 or anything above 5 throws ArrayIndexOutOfBoundsException.
     */
    public static String obtenerDescripcionMoneda(int moneda) {
        String[] arr = {"GUARANIES", "DÓLARES", "REALES", "PESOS", "EUROS"};
        return arr[moneda - 1];
    }

    /**
     * Moves the parsed date to the last day of its month, so February yields 28 or 29 depending on
     * the year. An invalid input shows stringData's dialog, after which setTime(null) throws
     * NullPointerException.
     */
    public String obtenterUltimoDia(String fecha) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(stringData(fecha));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return dataString(cal.getTime());
    }

    /**
     * First-day counterpart, with the same handling of invalid input.
     */
    public String obtenterPrimerDia(String fecha) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(stringData(fecha));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return dataString(cal.getTime());
    }

    /**
     * The yyyy-MM-dd round trip drops the time of day and gives a java.sql.Date for that calendar
     * day.
     */
    public java.sql.Date obtenterSQLDate(Date fecha) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = simpleDateFormat.format(fecha);
        return java.sql.Date.valueOf(formattedDate);
    }

    /**
     * Same as stringData, but with a new formatter per call, so the shared one is not touched.
     */
    public java.util.Date stringDataSolo(String fecha) {
        SimpleDateFormat forhora = new SimpleDateFormat("dd/MM/yyyy");
        forhora.setLenient(false);
        try {
            java.util.Date date1 = forhora.parse(fecha);
            return date1;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor introducir fecha correcta!!!");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The event source must be a JTextField; its text is replaced with the String overload's
     * result.
     */
    public void mascaraDecimal(KeyEvent evt) {
        ((JTextField) evt.getSource()).setText(mascaraDecimal(((JTextField) evt.getSource()).getText()));
    }

    /**
     * Enter moves focus to the next component in the focus traversal order.
     */
    public void siguienteItem(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            Component com = (Component) evt.getSource();
            com.transferFocus();
        }
    }

    /**
     * Combo boxes open their popup. For any other source the cast throws ClassCastException, and
     * text components get their whole text selected instead.
     */
    public void focusGained(FocusEvent evt) {
        try {
            ((JComboBox) evt.getSource()).showPopup();
        } catch (Exception e) {
            ((JTextComponent) evt.getSource()).selectAll();
        }
    }

    /**
     * Opens the link in the default browser. A malformed URI or a browse failure is only printed
     * to standard error.
     */
    public static void abrirURL(String url) {
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            try {
                URI uri = new URI(url);
                desktop.browse(uri);
            } catch (Exception e) {
                System.err.println("Error: No se pudo abrir el enlace" + e.getMessage());
            }
        } else {
            System.err.println("Error: No se puede abrir enlaces web.");
        }
    }

    /**
     * Appends the chassis, unencoded, to a fixed page path. Characters not allowed in a URI make
     * new URI throw, which abrirURL reports on standard error.
     */
    public static void buscarImagenPorChasisEnApp(String chasis) {
        abrirURL("https://www.app.tienda.example/stocks/mostrar/" + chasis);
    }

    /**
     * Same as buscarImagenPorChasisEnApp for a different page; abrirURL already catches its own
     * exceptions.
     */
    public static void aGGImagenPorChasisEnApp(String chasis) {
        try {
            abrirURL("https://www.app.tienda.example/imagenapps/addvarios/" + chasis);
        } catch (Exception e) {
        }
    }

    /**
     * Turns the combo into an editable, autocompleting search box using SwingX's
     * AutoCompleteDecorator. The key listener on its editor forwards each key to siguienteItem, so
     * Enter moves focus on. hidePopup followed by showPopup leaves the list open. The cast
     * requires a JTextField editor.
     */
    public void buscadorComboBox(JComboBox combo) {
        JTextField editorcomp = (JTextField) combo.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                int index = 0;
                for (int i = 0; i < combo.getItemCount() - 1; i++) {
                    if (combo.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                utGen.this.siguienteItem(evt);
            }
        });
        combo.setEditable(true);
        AutoCompleteDecorator.decorate(combo);
        combo.hidePopup();
        combo.showPopup();
    }

    /**
     * Formatting throws only for a null date, and then as NullPointerException.
     */
    public String dataStringConExepcion(Date fecha) throws Exception {
        formato.setLenient(false);
        return formato.format(fecha);
    }

    /**
     * True only when the parsed date is the last day of February in its year: the 28th, or the
     * 29th in a leap year.
     */
    public boolean ultimoDiaDeFebrero(String fecha) {
        boolean resultado = false;
        Calendar cal = Calendar.getInstance();
        cal.setTime(stringData(fecha));
        if (cal.get(Calendar.MONTH) + 1 == 2) {
            int ultimo = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (cal.get(Calendar.DAY_OF_MONTH) == ultimo) {
                resultado = true;
            }
        }
        return resultado;
    }

    /**
     * Any IOException from the desktop open is swallowed.
     */
    private void abrirArchivo(String path) {
        try {
            File archivo = new File(path);
            Desktop.getDesktop().open(archivo);
        } catch (IOException ex) {
        }
    }

    /**
     * Writes the table to c:/REPORTES/default.pdf, replacing the previous report, and returns that
     * path. It returns "" when the user cancels the column dialog or anything throws. Only columns
     * whose header width is above 0 are offered, so columns hidden with ocultarColumna never
     * appear. comp must be a JDialog, because the chooser is built with it as owner.
     */
    private String generarPDF(JTable tabla, Component comp, String titulo) {

        String path = "c:/REPORTES/";
        File direc = new File(path);
        // mkdir creates one folder level only. If it cannot be created, FileOutputStream fails
        // later and the method returns "".
        direc.mkdir();

        Document doc = new Document();
        doc.setMargins(20f, 20f, 20f, 20f);
        java.util.List<ColumnasAImprimir> lista = new ArrayList<>();
        try {

            for (int i = 0; i < tabla.getColumnCount(); i++) {
                if (tabla.getTableHeader().getColumnModel().getColumn(i).getWidth() > 0) {
                    lista.add(new ColumnasAImprimir(i, tabla.getColumnName(i), true));
                }
            }

            FormEleccionColumnasAImprimir fCI = new FormEleccionColumnasAImprimir((JDialog) comp, true, lista);
            fCI.setLocationRelativeTo(comp);
            fCI.show();
            if (!fCI.isImprimir()) {
                // Cancelling is signalled by throwing, so the catch below clears path and the
                // callers skip opening or mailing.
                throw new DocumentException("NO IMPRIMIR SELECCIONADO");

            }
            lista = fCI.getLista();
            // Disposition 1 rotates A4 to landscape; any other value keeps the document's default
            // page size.
            if (fCI.getDisposicion() == 1) {
                doc.setPageSize(PageSize.A4.rotate());
            }

            path += "default" + ".pdf";
            // The writer is created and given EventoDePagina before doc.open(), so the page event
            // is in place from the first page.
            PdfWriter.getInstance(doc, new FileOutputStream(path)).setPageEvent(new EventoDePagina());
            doc.open();
            Paragraph parrafo = new Paragraph();
            Phrase frase = new Phrase(titulo);
            frase.getFont().setStyle(com.itextpdf.text.Font.BOLD);
            parrafo.add(frase);
            parrafo.add(new Phrase(Chunk.NEWLINE));

            parrafo.add(new Phrase("(" + fechaActual() + " " + horaSistema() + ")"));
            parrafo.add(new Phrase(Chunk.NEWLINE));
            parrafo.add(new Phrase(Chunk.NEWLINE));
            doc.add(parrafo);
            for (ColumnasAImprimir columnasAImprimir : lista) {
                System.err.println(columnasAImprimir);
            }
            // One PDF column per chosen entry. Cells are added one by one, so the header and each
            // data row must add exactly lista.size() cells to fill whole rows.
            PdfPTable tbl = new PdfPTable(lista.size());
            tbl.setWidthPercentage(100);
            for (int j = 0; j < tabla.getColumnCount(); j++) {
                // Membership is tested with a fresh entry carrying only the index and an empty
                // name, so this depends on ColumnasAImprimir.equals matching on the column index
                // rather than the name.
                if (lista.contains(new ColumnasAImprimir(j, "", true))) {
                    Paragraph col = new Paragraph(tabla.getColumnName(j));
                    col.getFont().setStyle(com.itextpdf.text.Font.BOLD);
                    col.getFont().setSize(9);
                    PdfPCell cell = new PdfPCell();
                    cell.addElement(col);
                    cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
                    tbl.addCell(cell);

                }

            }
            // One running total per printed column, kept as text in cambDecimalSinMensaje form; a
            // slot stays null until its column yields a number.
            String[] sumatoria = new String[lista.size()];
            int columna = 0;
            for (int k = 0; k < tabla.getRowCount(); k++) {
                columna = 0;
                for (int m = 0; m < tabla.getColumnCount(); m++) {
                    if (lista.contains(new ColumnasAImprimir(m, "", true))) {
                        String valor = "";
                        try {
                            // A null cell value makes toString throw, which leaves the cell text
                            // empty.
                            valor = tabla.getValueAt(k, m).toString();

                        } catch (Exception e) {
                        }
                        Paragraph col = new Paragraph(valor);
                        int alineacion = Paragraph.ALIGN_LEFT;
                        try {
                            // A cell counts as numeric when cambNumeroConExepcion parses it. It is
                            // then right-aligned and added to its column total; for example,
                            // "10,5" then "4,25" give "10,50" and then "14,75". Text such as a
                            // dd/MM/yyyy date fails parsing and stays left-aligned without
                            // touching the total.
                            double val = cambNumeroConExepcion(valor);
                            alineacion = Paragraph.ALIGN_RIGHT;

                            
                            sumatoria[columna] = cambDecimalSinMensaje(val + cambNumeroSinMensaje(sumatoria[columna]));
                        } catch (Exception e) {
                        }

                        col.getFont().setSize(8);
                        col.setAlignment(alineacion);
                        PdfPCell cell = new PdfPCell();
                        cell.setHorizontalAlignment(alineacion);
                        cell.addElement(col);
                        tbl.addCell(cell);
                        // columna counts only printed columns, so totals line up with PDF columns
                        // rather than table columns.
                        columna++;
                    }
                }

            }
            // Totals row on a light-gray background, one cell per printed column; a total that
            // parses as a number is right-aligned.
            for (int k = 0; k < lista.size(); k++) {
                String valor = sumatoria[k];
                Paragraph col = new Paragraph(valor);
                col.getFont().setStyle(com.itextpdf.text.Font.BOLD);
                int alineacion = Paragraph.ALIGN_LEFT;
                try {
                    cambNumeroConExepcion(valor);
                    alineacion = Paragraph.ALIGN_RIGHT;
                } catch (Exception e) {
                }

                col.getFont().setSize(9);
                col.setAlignment(alineacion);
                PdfPCell cell = new PdfPCell();
                cell.setMinimumHeight(10);
                cell.setHorizontalAlignment(alineacion);
                cell.addElement(col);
                cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
                tbl.addCell(cell);

            }
            doc.add(tbl);
            doc.addTitle(titulo);

        } catch (Exception ex) {
            path = "";
            ex.printStackTrace();
        }

        // Runs whether or not generation succeeded, so an opened document is finished and flushed
        // to the file.
        doc.close();

        return path;

    }

    /**
     * Offers only codes 1 and 2, which match the first two entries of obtenerDescripcionMoneda's
     * 1-based list.
     */
    public List<TipoMonedaVO> getMonedas() {
        List<TipoMonedaVO> lista = new ArrayList<>();

        TipoMonedaVO moneda1 = new TipoMonedaVO();
        moneda1.setCodigo(1);
        moneda1.setDescripcion("GUARANIES");
        TipoMonedaVO moneda2 = new TipoMonedaVO();
        moneda2.setCodigo(2);
        moneda2.setDescripcion("DOLARES");

        lista.add(moneda1);
        lista.add(moneda2);

        return lista;
    }

    /**
     * tipoCambio selects buy or sell rates by comparison with FormCobranzaGenerica's constants.
     * From monedaOperacion 1 the amount is multiplied by the rate of monedaCambio (2 dollar, 3
     * real, 4 peso, 5 euro); from monedaOperacion 2 it is divided, so 700000 from 2 to 1 at a sell
     * rate of 7000 gives 100. Other codes give 0. A null monedaOperacion or monedaCambio throws
     * NullPointerException when unboxed.
     */
    public double aCotizacionDelDia(double monto, Integer tipoCambio, Integer monedaOperacion, Integer monedaCambio) {
        double res = 0;
        if (Objects.equals(tipoCambio, FormCobranzaGenerica.COTIZACION_COMPRA)) {
            //COMPRA
            if (monedaOperacion == 1) {
                //DE Gs
                if (monedaCambio == 1) {
                    res = monto;
                } else if (monedaCambio == 2) {
                    res = (monto * cotizacion.getDolarcompra());

                } else if (monedaCambio == 3) {
                    res = (monto * cotizacion.getRealcompra());

                } else if (monedaCambio == 4) {
                    res = (monto * cotizacion.getPesocompra());

                } else if (monedaCambio == 5) {
                    res = (monto * cotizacion.getEurocompra());

                }

            } else if (monedaOperacion == 2) {

                //  DE USD
                if (monedaCambio == 1) {
                    res = (monto / cotizacion.getDolarcompra());

                } else if (monedaCambio == 2) {
                    res = monto;

                } else if (monedaCambio == 3) {
                    res = (monto / cotizacion.getRealcompra());

                } else if (monedaCambio == 4) {
                    res = (monto / cotizacion.getPesocompra());

                } else if (monedaCambio == 5) {
                    res = (monto / cotizacion.getEurocompra());

                }

            }

        } else if (Objects.equals(tipoCambio, FormCobranzaGenerica.COTIZACION_VENTA)) {
            //VENTA
            if (monedaOperacion == 1) {
                //DE Gs
                if (monedaCambio == 1) {
                    res = monto;
                } else if (monedaCambio == 2) {
                    /*
                        respuesta = monto * cotizacion.venta.usd
                     */
                    res = (monto * cotizacion.getDolarventa());

                } else if (monedaCambio == 3) {
                    /*
                        respuesta = monto * cotizacion.real.venta
                     */
                    res = (monto * cotizacion.getRealventa());

                } else if (monedaCambio == 4) {
                    /*
                        respuesta = monto * cotizacion.peso.venta
                     */
                    res = (monto * cotizacion.getPesoventa());

                } else if (monedaCambio == 5) {
                    /*
                        respuesta = monto * cotizacion.euro.venta
                     */
                    res = (monto * cotizacion.getEuroventa());

                }

            } else if (monedaOperacion == 2) {

                //  DE USD
                if (monedaCambio == 1) {
                    /*
                        respuesta = monto / cotizacion.usd.venta
                     */
                    res = (monto / cotizacion.getDolarventa());

                } else if (monedaCambio == 2) {
                    res = monto;

                } else if (monedaCambio == 3) {
                    /*
                        respuesta = monto / cotizacion.real.venta
                     */
                    res = (monto / cotizacion.getRealventa());

                } else if (monedaCambio == 4) {
                    /*
                        respuesta = monto / cotizacion.peso.venta
                     */
                    res = (monto / cotizacion.getPesoventa());

                } else if (monedaCambio == 5) {
                    /*
                        respuesta = monto / cotizacion.euro.venta
                     */
                    res = (monto / cotizacion.getEuroventa());

                }

            }

        }

        return res;
    }

    /**
     * Creates C:\Archivos, with any missing parent folders, when it does not exist; the outcome is
     * only printed.
     */
    public static void crearCarpeta() {
        File directorio = new File("C:\\Archivos");

        if (!directorio.exists()) {
            if (directorio.mkdirs()) {
                System.out.println("Directorio creado");
            } else {
                System.out.println("Error al crear directorio");
            }
        }
    }

    /**
     * Code of the shared rate record, so it follows any switch made by cotSantaRosa or cotNormal.
     */
    public int codigo_cotizacion() {
        return cotizacion.getCodigo();
    }

    /**
     * Splits both dd/MM/yyyy strings on '/' and renders "day DE MONTH DE year - day DE MONTH DE
     * year". parseInt drops leading zeros, so day 05 of month 03 prints as "5 DE MARZO DE"
     * followed by the year. A month of 00 gives an empty name, and a month above 12 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String obtenerPeriodo(String inicio, String fin) {

        String[] vecInicio = inicio.split("/");
        String[] vecFin = fin.split("/");

        Integer diaInicio = Integer.parseInt(vecInicio[0]);
        Integer mesInicio = Integer.parseInt(vecInicio[1]);
        Integer anioInicio = Integer.parseInt(vecInicio[2]);
        Integer diaFin = Integer.parseInt(vecFin[0]);
        Integer mesFin = Integer.parseInt(vecFin[1]);
        Integer anioFin = Integer.parseInt(vecFin[2]);

        return diaInicio + " DE " + meses[mesInicio] + " DE " + anioInicio + " - " + diaFin + " DE " + meses[mesFin] + " DE " + anioFin;

    }

    /**
     * Keeps the right-hand side of each "name = value" piece split on ", ", so "a = 1, b = 'x'"
     * becomes "(1,\n'x')". A piece without " = " throws ArrayIndexOutOfBoundsException.
     */
    public String formatoSql(String preparedStatement) {

        String res = "(";

        String[] split = preparedStatement.split(", ");
        int i = 1;
        for (String s : split) {

            res += s.split(" = ")[1].trim();
            if (split.length != i) {
                res += ",\n";
            }
            i++;

        }

        res += ")";

        return res;
    }

    //limpiar tabla
    public void limpiarTabla(TableModel modelo) {
        try {
            // Provoca que los renglones se eliminen
            modelo.setRowCount(0);
        } catch (Exception e) {
        }
    }

    /**
     * Scales to exactly the size given, without keeping the aspect ratio.
     */
    public ImageIcon ajustarImagen(ImageIcon ico, int Width, int Height) {
        return new ImageIcon(ico.getImage().getScaledInstance(Width, Height, Image.SCALE_DEFAULT));
    }

    /**
     * Negative dias moves back in time; the result is dd/MM/yyyy through the shared formatter.
     */
    public String fechaActualAgregarDias(int dias) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, dias);
        return formato.format(calendar.getTime());
    }

    /**
     * Enter moves focus to the given field regardless of the traversal order.
     */
    public void keyPress(KeyEvent evt, JTextField txt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt.requestFocus();
        }
    }

    public void keyPress(KeyEvent evt, JButton btn) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btn.requestFocus();
        }
    }

        /**
         * Enter clicks the button, which fires its action listeners, instead of only focusing it.
         */
        public void keyPressClick(KeyEvent evt, JButton btn) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btn.doClick();
        }
    }

    /**
     * Unknown codes are not rejected: infoMap.get returns null, so 99 gives "null - 99". The map
     * is rebuilt on every call.
     */
    public String tipoOperacion(int codigo) {
        String volver = "";
        HashMap<Integer, String> infoMap = new HashMap<>();

        infoMap.put(0, "VENTA");
        infoMap.put(5, "CHAPA");
        infoMap.put(7, "JUDICIALES");
        infoMap.put(8, "INICIAR DEUDA");
        infoMap.put(10, "CREDITO MODIFICADO - VENTA");
        infoMap.put(12, "SEGURO");
        infoMap.put(13, "MANTENIMIENTO");
        infoMap.put(14, "EQUIPAMIENTO");
        infoMap.put(15, "REPUESTO");
        infoMap.put(16, "TERCEROS");
        infoMap.put(17, "VEHICULO DISPONIBILIZADO");
        infoMap.put(18, "CREDITOS INACTIVOS");
        infoMap.put(19, "SECUESTRADOS");
        infoMap.put(20, "MANDAMIENTO");
        infoMap.put(21, "SIN UBICAR");
        infoMap.put(22, "MEDIACION");
        infoMap.put(23, "INNOVA");
        infoMap.put(24, "COBRANZA");
        infoMap.put(26, "CHAPA PROVISORIA");
        volver = infoMap.get(codigo) + " - " + codigo;

        return volver;

    }

    /**
     * Checks the token only against the newest row of generadors (highest id). It returns true
     * when that row is still estado 0 and its codigo equals the token exactly; a wrong token or a
     * used row shows a dialog and returns false. Any exception is printed and gives false, and
     * desconecta always runs in finally.
     */
    public boolean verificarToken(String token) {
        boolean estado = false;
        try {
            DBHVN.conecta();
            String sql = "select codigo, estado from generadors where id = (select max(id) from generadors) ";

            DBHVN.executeSQLQuery(sql);
            if (DBHVN.resultset.next()) {
                if (DBHVN.resultset.getInt("estado") == 0) {

                    if (token.equals(DBHVN.resultset.getString("codigo"))) {
                        estado = true;
                    } else {
                        JOptionPane.showMessageDialog(null, "Token no válido!");
                    }

                } else {
                    JOptionPane.showMessageDialog(null, "Token ya expiró!");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DBHVN.desconecta();
        }
        return estado;
    }

    /**
     * Same check against tokenclientes, whose rows ActivateTokenCliente moves to estado 1.
     */
    public boolean verificarTokenCliente(String token) {
        boolean estado = false;
        try {
            DBHVN.conecta();
            String sql = "select codigo, estado from tokenclientes where id = (select max(id) from tokenclientes) ";

            DBHVN.executeSQLQuery(sql);
            if (DBHVN.resultset.next()) {
                if (DBHVN.resultset.getInt("estado") == 0) {

                    if (token.equals(DBHVN.resultset.getString("codigo"))) {
                        estado = true;
                    } else {
                        JOptionPane.showMessageDialog(null, "Token no válido!");
                    }

                } else {
                    JOptionPane.showMessageDialog(null, "Token ya expiró!");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DBHVN.desconecta();
        }
        return estado;
    }

    /**
     * Calendar.add clamps the day to the target month's length, so day 31 becomes day 30 when the
     * next month has 30 days.
     */
    public Date fechaActualMas1mes() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        // Sumar 1 mes a la fecha
        calendar.add(Calendar.MONTH, 1);

        // Obtener la nueva fecha
        Date nuevaFecha = calendar.getTime();

        return nuevaFecha;
    }

    /**
     * Centers the dialog inside the given screen's bounds, which include that screen's offset on
     * the combined desktop. A 1920-wide screen starting at x 1920 and an 800-wide dialog give x =
     * 1920 + 560 = 2480.
     */
    public Point locacion(GraphicsDevice currentScreen, JDialog dialog) {
        // Obtener el modo y la resolución de la pantalla
        Rectangle screenBounds = currentScreen.getDefaultConfiguration().getBounds();

        // Calcular la posición en el monitor actual
        int x = screenBounds.x + (screenBounds.width - dialog.getWidth()) / 2;
        int y = screenBounds.y + (screenBounds.height - dialog.getHeight()) / 2;
        return new Point(x, y);
    }

    /**
     * Same centering on whichever monitor principal is on, taken from its GraphicsConfiguration.
     */
    public Point locacion(JDialog principal, JDialog secundario) {
        // Obtener el monitor en el que se encuentra el formulario principal
        GraphicsConfiguration config = principal.getGraphicsConfiguration();

        // Obtener los límites de la pantalla del monitor actual
        Rectangle screenBounds = config.getBounds();

        // Calcular la posición en el monitor actual
        int x = screenBounds.x + (screenBounds.width - secundario.getWidth()) / 2;
        int y = screenBounds.y + (screenBounds.height - secundario.getHeight()) / 2;

        return new Point(x, y);

    }

    /**
     * Builds tab-separated text row by row in the view's column order, with null cells as empty
     * strings and a newline after each row.
     */
    public void copiarDatosTabla(JTable tabla) {
        StringBuilder sb = new StringBuilder();

        // Itera a través de las filas y columnas de la tabla
        int numFilas = tabla.getRowCount();
        int numColumnas = tabla.getColumnCount();

        for (int i = 0; i < numFilas; i++) {
            for (int j = 0; j < numColumnas; j++) {
                Object valor = tabla.getValueAt(i, j);
                sb.append(valor == null ? "" : valor.toString());

                // Agrega una tabulación entre columnas, excepto la última columna
                if (j < numColumnas - 1) {
                    sb.append("\t");
                }
            }

            // Agrega un salto de línea al final de cada fila
            sb.append("\n");
        }

        // Obtén el texto como una cadena y cópialo al portapapeles
        StringSelection selection = new StringSelection(sb.toString());
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(selection, selection);

        // Muestra un mensaje informativo
        JOptionPane.showMessageDialog(null, "Datos copiados al portapapeles");
    }

    /**
     * Same as copiarDatosTabla, with a first line of column names.
     */
    public void copiarDatosTablaCabecera(JTable tabla) {
        StringBuilder sb = new StringBuilder();

        int numFilas = tabla.getRowCount();
        int numColumnas = tabla.getColumnCount();

        // Agregar los nombres de las columnas como cabecera
        for (int j = 0; j < numColumnas; j++) {
            sb.append(tabla.getColumnName(j));
            if (j < numColumnas - 1) {
                sb.append("\t");
            }
        }
        sb.append("\n");

        // Agregar los datos de la tabla
        for (int i = 0; i < numFilas; i++) {
            for (int j = 0; j < numColumnas; j++) {
                Object valor = tabla.getValueAt(i, j);
                sb.append(valor == null ? "" : valor.toString());

                if (j < numColumnas - 1) {
                    sb.append("\t");
                }
            }
            sb.append("\n");
        }

        // Copiar al portapapeles
        StringSelection selection = new StringSelection(sb.toString());
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(selection, selection);

        JOptionPane.showMessageDialog(null, "Datos copiados al portapapeles");
    }

    /**
     * Marks the client token as used (estado 1) and records in detalle who used it, when, and on
     * which machine. The estado = 0 condition leaves an already used token as it is.
     */
    public void ActivateTokenCliente(String token, String text, int usuario) {

        executeSQLNUBE("update tokenclientes set estado = 1, detalle = ? where codigo = ? and estado = 0",
                "CODIGO: " + text + " , USUARIO: " + usuario + ", FECHA: " + fechaActual() + " " + getHora() + ", MAQUINA: " + nombrePC(), token);
        
    }

    /**
     * Months 1–12 map to names; 0 returns null, and anything outside 0–12 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String mesActual(int mes) {

        String[] meses = new String[13];

        meses[1] = "ENERO";
        meses[2] = "FEBRERO";
        meses[3] = "MARZO";
        meses[4] = "ABRIL";
        meses[5] = "MAYO";
        meses[6] = "JUNIO";
        meses[7] = "JULIO";
        meses[8] = "AGOSTO";
        meses[9] = "SEPTIEMBRE";
        meses[10] = "OCTUBRE";
        meses[11] = "NOVIEMBRE";
        meses[12] = "DICIEMBRE";
        return meses[mes];
    }

    /**
     * Parses dd/MM/yyyy HH:mm:ss in the system zone, then clears the milliseconds and the timezone
     * so the XML value prints as a plain local date-time without fraction or offset. Any parse or
     * factory failure is printed and returns null.
     */
    public XMLGregorianCalendar fechaXml_DE(String fecha) {
        try {
            // Definir el patrón de la fecha
            LocalDateTime localDateTime = LocalDateTime.parse(fecha, DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));

            // Convertir LocalDateTime a GregorianCalendar
            GregorianCalendar calendar = GregorianCalendar.from(localDateTime.atZone(ZoneId.systemDefault()));

            // Convertir GregorianCalendar a XMLGregorianCalendar
            XMLGregorianCalendar xmlFecha = DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
            xmlFecha.setMillisecond(DatatypeConstants.FIELD_UNDEFINED);
            xmlFecha.setTimezone(DatatypeConstants.FIELD_UNDEFINED);

            return xmlFecha; // Devolver el resultado convertido
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reformats dd/MM/yyyy as yyyy-MM-dd, so day 07 of month 03 comes out ending in "-03-07".
     * Unparsable text throws ParseException to the caller.
     */
    public String convertirFecha_DE(String valor) throws Exception {

        // Definir el formato de entrada y salida
        SimpleDateFormat formatoEntrada = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat formatoSalida = new SimpleDateFormat("yyyy-MM-dd");

        // Parsear la fecha de entrada
        Date fecha = formatoEntrada.parse(valor);

        // Formatear la fecha al formato de salida
        return formatoSalida.format(fecha);

    }

    /**
     * Turns dd/MM/yyyy HH:mm:ss into the eight digits yyyyMMdd that calcularID_DE places inside
     * the identifier. On a parse failure it prints the trace and returns null.
     */
    public String convertirFechaEmision_DE(String fechaOriginal) {

        try {
            // Crear formateador para el formato de entrada
            SimpleDateFormat formatoEntrada = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            // Crear formateador para el formato de salida
            SimpleDateFormat formatoSalida = new SimpleDateFormat("yyyyMMdd");

            // Parsear la fecha original
            java.util.Date fecha = formatoEntrada.parse(fechaOriginal);

            // Convertirla al formato deseado
            System.out.println(fechaOriginal);
            System.out.println(formatoSalida.format(fecha));
            return formatoSalida.format(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Concatenates, in this fixed order: type "01", the RUC left-padded to 8 digits, its check
     * digit, establishment, expedition point, document number, taxpayer type, the issue date as
     * yyyyMMdd, emission type "1" and the security code. It then appends the digit that
     * CalculoRuc.Pa_Calcular_Dv_11_A computes over that text. The map holds the full string under
     * "cdc" and the digit alone under "dv_cdc". The timbrado parts are used as given, so they must
     * already have their final width.
     */
    public Map<String, Object> calcularID_DE(XmlDEVO venta) throws ParseException {
        String volver = "";
        String tipo_factura = "01";
        String ruc = Completar_DE(venta.getEmpresa_ruc(), 8);
        String dv = String.valueOf(venta.getEmpresa_dv());
        String establecimiento = venta.getTimbrado_establecimiento();
        String punto_exp = venta.getTimbrado_puntoExpedicion();
        String numero = venta.getTimbrado_numeroDocumento();
        String tipo_contribuyente = String.valueOf(venta.getEmpresa_tipo());
        String fechaemision = convertirFechaEmision_DE(venta.getFechaemision());
        String tipo_emision = "1";
        String codigo_Seguridad = venta.getCodigoseguridad();

        String cdc = tipo_factura + ruc + dv + establecimiento + punto_exp + numero + tipo_contribuyente + fechaemision + tipo_emision + codigo_Seguridad;

        CalculoRuc cr = new CalculoRuc();
        int dv_cdc = cr.Pa_Calcular_Dv_11_A(cdc, 11);
        volver = cdc + String.valueOf(dv_cdc);
        Map<String, Object> resultado = new HashMap<>();
        resultado.put("cdc", volver);
        resultado.put("dv_cdc", dv_cdc);

        return resultado;

    }

    /**
     * Left-pads with zeros to the given length: ("1234", 8) gives "00001234". A longer value is
     * returned unchanged, and null becomes a string of zeros.
     */
    public String Completar_DE(String valor, int cantidad) {
        if (valor == null) {
            valor = ""; // Manejar valores nulos
        }

        int cerosNecesarios = cantidad - valor.length();
        if (cerosNecesarios <= 0) {
            return valor; // No se necesitan ceros adicionales
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cerosNecesarios; i++) {
            sb.append('0');
        }
        sb.append(valor);
        return sb.toString();
    }

    /**
     * Reads an ISO yyyy-MM-dd date at local midnight and clears the milliseconds and timezone, as
     * fechaXml_DE does. Bad input throws DateTimeParseException, which is unchecked, to the
     * caller.
     */
    public XMLGregorianCalendar fechaIniTimbrado_DE(String timbrado_fechainicio) throws DatatypeConfigurationException {
        // Formateador para la entrada (yyyy-MM-dd)
        LocalDate localDate = LocalDate.parse(timbrado_fechainicio, DateTimeFormatter.ISO_LOCAL_DATE);

        // Convertir LocalDate a GregorianCalendar
        GregorianCalendar calendar = GregorianCalendar.from(localDate.atStartOfDay(ZoneId.systemDefault()));

        // Convertir GregorianCalendar a XMLGregorianCalendar
        XMLGregorianCalendar xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);

        // Eliminar fracción de segundos e información de zona horaria
        xmlGregorianCalendar.setMillisecond(DatatypeConstants.FIELD_UNDEFINED);
        xmlGregorianCalendar.setTimezone(DatatypeConstants.FIELD_UNDEFINED);

        return xmlGregorianCalendar;

    }

    /**
     * Adds a random 10–30 seconds, since nextInt(21) gives 0–20 and 10 is added. The addition
     * carries over, so 23:59:50 plus 15 seconds becomes 00:00:05 on the next day.
     */
    public String aumentarFecha_DE(String fechaString) {
        // Define el formato de la fecha

        DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

        // Parsea la cadena a LocalDateTime
        LocalDateTime fecha = LocalDateTime.parse(fechaString, FORMATTER);

        // Genera un número aleatorio de segundos entre 10 y 30
        Random random = new Random();
        int segundosAleatorios = 10 + random.nextInt(21); // 21 incluye el 30

        // Suma los segundos a la fecha original
        return fecha.plusSeconds(segundosAleatorios).format(FORMATTER);
    }

    /**
     * The pattern requires a local part of letters, digits and + _ . -, then '@', then a domain of
     * letters, digits, dots or hyphens, ending in a dot and at least two letters. A null address
     * throws NullPointerException.
     */
    public static boolean validarCorreo(String correo) {
        // Expresión regular para validar correos electrónicos
        String regex = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

        // Compila la expresión regular
        Pattern pattern = Pattern.compile(regex);

        // Compara el correo con el patrón
        Matcher matcher = pattern.matcher(correo);

        // Retorna verdadero si el correo coincide con la expresión regular
        return matcher.matches();
    }

    /**
     * Inserts "<br>" every maxChars characters without looking for word breaks, so ("abcdefg", 3)
     * gives "abc<br>def<br>g". maxChars must be positive.
     */
    public static String wrapText(String text, int maxChars) {
        StringBuilder wrappedText = new StringBuilder();
        int length = text.length();

        for (int i = 0; i < length; i += maxChars) {
            int endIndex = Math.min(i + maxChars, length);
            wrappedText.append(text.substring(i, endIndex));
            if (endIndex < length) {
                wrappedText.append("<br>");
            }
        }

        return wrappedText.toString();
    }

    /**
     * Writes an .xlsx workbook with one sheet named after the upper-cased title. Header row 0
     * holds the kept column names, and table row n goes to sheet row n+1. Omitted columns are
     * skipped and the rest are packed leftward, so sheet positions differ from table indexes.
     * Returns true once the file is written, and false after printing any exception, including a
     * title that POI rejects as a sheet name.
     */
    public boolean exportarTablaAExcel(JTable table, String rutaArchivo, String titulo, List<Integer> columnasAOmitir) {
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet hoja = workbook.createSheet(titulo.toUpperCase());

            CellStyle estiloEncabezado = workbook.createCellStyle();
            Font fuenteEncabezado = workbook.createFont();
            fuenteEncabezado.setBold(true);
            fuenteEncabezado.setColor(IndexedColors.BLACK.getIndex());
            estiloEncabezado.setFont(fuenteEncabezado);
            estiloEncabezado.setFillForegroundColor(IndexedColors.WHITE.getIndex());
            estiloEncabezado.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            estiloEncabezado.setAlignment(HorizontalAlignment.CENTER);
            estiloEncabezado.setVerticalAlignment(VerticalAlignment.CENTER);

            CellStyle estiloCentrado = workbook.createCellStyle();
            estiloCentrado.setAlignment(HorizontalAlignment.CENTER);
            estiloCentrado.setVerticalAlignment(VerticalAlignment.CENTER);

            CellStyle estiloNumeroEntero = workbook.createCellStyle();
            estiloNumeroEntero.setAlignment(HorizontalAlignment.CENTER);
            estiloNumeroEntero.setVerticalAlignment(VerticalAlignment.CENTER);
            estiloNumeroEntero.setDataFormat(workbook.createDataFormat().getFormat("#,##0"));

            CellStyle estiloNumeroDecimal = workbook.createCellStyle();
            estiloNumeroDecimal.setAlignment(HorizontalAlignment.CENTER);
            estiloNumeroDecimal.setVerticalAlignment(VerticalAlignment.CENTER);
            estiloNumeroDecimal.setDataFormat(workbook.createDataFormat().getFormat("#,##0.000"));

            Row filaEncabezado = hoja.createRow(0);
            int columnaExcel = 0;

            for (int i = 0; i < table.getColumnCount(); i++) {
                if (!columnasAOmitir.contains(i)) {
                    Cell celda = filaEncabezado.createCell(columnaExcel);
                    celda.setCellValue(table.getColumnName(i));
                    celda.setCellStyle(estiloEncabezado);
                    columnaExcel++;
                }
            }

            for (int fila = 0; fila < table.getRowCount(); fila++) {
                Row filaExcel = hoja.createRow(fila + 1);
                columnaExcel = 0;

                for (int columna = 0; columna < table.getColumnCount(); columna++) {
                    if (!columnasAOmitir.contains(columna)) {
                        Cell celda = filaExcel.createCell(columnaExcel);
                        Object valor = table.getValueAt(fila, columna);

                        if (valor != null) {
                            String valorStr = valor.toString().trim();

                            // 5, 6, 10, 13, 14 and 15 are table column indexes, not packed sheet
                            // positions, so omitting earlier columns does not shift which columns
                            // stay text.
                            if (esNumeroParaguayo(valorStr) && columna != 6 && columna != 5 && columna != 10 && columna != 13 && columna != 14 && columna != 15) { // las columnas 5, 6, 10, 13, 14 y 15 se guardan como texto
                                try {
                                    Double numeroConvertido = convertirNumeroParaguayo(valorStr);
                                    // A whole value is stored as a long with the "#,##0" style and
                                    // anything else as a double with "#,##0.000". For example,
                                    // "1.234" becomes 1234 and "1.234,5" becomes 1234.5.
                                    if (numeroConvertido % 1 == 0) {
                                        celda.setCellValue(numeroConvertido.longValue());
                                        celda.setCellStyle(estiloNumeroEntero);
                                    } else {
                                        celda.setCellValue(numeroConvertido.doubleValue());
                                        celda.setCellStyle(estiloNumeroDecimal);
                                    }

                                    System.out.println("Número paraguayo convertido: " + valorStr + " → " + numeroConvertido);
                                } catch (NumberFormatException e) {
                                    celda.setCellValue(valorStr);
                                    celda.setCellStyle(estiloCentrado);
                                    System.out.println("Error al convertir número: " + valorStr);
                                }

                            } else if (esBoolean(valorStr)) {
                                // Only the exact words "true" or "false", in any case, become
                                // boolean cells; other text is stored as it is.
                                celda.setCellValue(Boolean.parseBoolean(valorStr));
                                celda.setCellStyle(estiloCentrado);
                            } else {
                                celda.setCellValue(valorStr);
                                celda.setCellStyle(estiloCentrado);
                            }
                        } else {
                            celda.setCellValue("");
                            celda.setCellStyle(estiloCentrado);
                        }
                        columnaExcel++;
                    }
                }
            }

            // Runs after all rows exist, because autoSizeColumn measures the cells already
            // present.
            for (int i = 0; i < columnaExcel; i++) {
                hoja.autoSizeColumn(i);
            }

            try (FileOutputStream out = new FileOutputStream(rutaArchivo)) {
                workbook.write(out);
                System.out.println("✅ Archivo Excel creado: " + rutaArchivo);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same layout and conversions as exportarTablaAExcel, written in the older .xls format. That
     * format holds at most 65536 rows including the header, so a larger table makes createRow
     * throw and the method return false.
     */
    public boolean exportarTablaAXLS(JTable table, String rutaArchivo, String titulo, List<Integer> columnasAOmitir) {
        try (Workbook workbook = new HSSFWorkbook()) {
            Sheet hoja = workbook.createSheet(titulo.toUpperCase());

            CellStyle estiloEncabezado = workbook.createCellStyle();
            Font fuenteEncabezado = workbook.createFont();
            fuenteEncabezado.setBold(true);
            fuenteEncabezado.setColor(IndexedColors.BLACK.getIndex());
            estiloEncabezado.setFont(fuenteEncabezado);
            estiloEncabezado.setFillForegroundColor(IndexedColors.WHITE.getIndex());
            estiloEncabezado.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            estiloEncabezado.setAlignment(HorizontalAlignment.CENTER);
            estiloEncabezado.setVerticalAlignment(VerticalAlignment.CENTER);

            CellStyle estiloCentrado = workbook.createCellStyle();
            estiloCentrado.setAlignment(HorizontalAlignment.CENTER);
            estiloCentrado.setVerticalAlignment(VerticalAlignment.CENTER);

            CellStyle estiloNumeroEntero = workbook.createCellStyle();
            estiloNumeroEntero.setAlignment(HorizontalAlignment.CENTER);
            estiloNumeroEntero.setVerticalAlignment(VerticalAlignment.CENTER);
            estiloNumeroEntero.setDataFormat(workbook.createDataFormat().getFormat("#,##0"));

            CellStyle estiloNumeroDecimal = workbook.createCellStyle();
            estiloNumeroDecimal.setAlignment(HorizontalAlignment.CENTER);
            estiloNumeroDecimal.setVerticalAlignment(VerticalAlignment.CENTER);
            estiloNumeroDecimal.setDataFormat(workbook.createDataFormat().getFormat("#,##0.000"));

            Row filaEncabezado = hoja.createRow(0);
            int columnaExcel = 0;

            for (int i = 0; i < table.getColumnCount(); i++) {
                if (!columnasAOmitir.contains(i)) {
                    Cell celda = filaEncabezado.createCell(columnaExcel);
                    celda.setCellValue(table.getColumnName(i));
                    celda.setCellStyle(estiloEncabezado);
                    columnaExcel++;
                }
            }

            for (int fila = 0; fila < table.getRowCount(); fila++) {
                Row filaExcel = hoja.createRow(fila + 1);
                columnaExcel = 0;

                for (int columna = 0; columna < table.getColumnCount(); columna++) {
                    if (!columnasAOmitir.contains(columna)) {
                        Cell celda = filaExcel.createCell(columnaExcel);
                        Object valor = table.getValueAt(fila, columna);

                        if (valor != null) {
                            String valorStr = valor.toString().trim();

                            if (esNumeroParaguayo(valorStr) && columna != 6 && columna != 5 && columna != 10 && columna != 13 && columna != 14 && columna != 15) {
                                try {
                                    Double numeroConvertido = convertirNumeroParaguayo(valorStr);
                                    if (numeroConvertido % 1 == 0) {
                                        celda.setCellValue(numeroConvertido.longValue());
                                        celda.setCellStyle(estiloNumeroEntero);
                                    } else {
                                        celda.setCellValue(numeroConvertido.doubleValue());
                                        celda.setCellStyle(estiloNumeroDecimal);
                                    }
                                } catch (NumberFormatException e) {
                                    celda.setCellValue(valorStr);
                                    celda.setCellStyle(estiloCentrado);
                                }
                            } else if (esBoolean(valorStr)) {
                                celda.setCellValue(Boolean.parseBoolean(valorStr));
                                celda.setCellStyle(estiloCentrado);
                            } else {
                                celda.setCellValue(valorStr);
                                celda.setCellStyle(estiloCentrado);
                            }
                        } else {
                            celda.setCellValue("");
                            celda.setCellStyle(estiloCentrado);
                        }
                        columnaExcel++;
                    }
                }
            }

            for (int i = 0; i < columnaExcel; i++) {
                hoja.autoSizeColumn(i);
            }

            try (FileOutputStream out = new FileOutputStream(rutaArchivo)) {
                workbook.write(out);
                System.out.println("✅ Archivo XLS creado: " + rutaArchivo);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Accepts either dot-grouped thousands with three digits per group, such as "1.234.567,89", or
     * plain digits with an optional comma part, such as "1234,5". Signs, spaces and dot decimals
     * fail, so "-5" and "12.34" stay text.
     */
    private boolean esNumeroParaguayo(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }

        String patron = "^\\d{1,3}(\\.\\d{3})*(,\\d+)?$|^\\d+(,\\d+)?$";
        return str.matches(patron);
    }

    /**
     * Same conversion rule as cambNumero, but it throws for empty or null text instead of
     * returning 0. The export methods only reach it after esNumeroParaguayo has matched.
     */
    private Double convertirNumeroParaguayo(String numeroStr) throws NumberFormatException {
        if (numeroStr == null || numeroStr.isEmpty()) {
            throw new NumberFormatException("String vacío o nulo");
        }

        String numeroLimpio = numeroStr.replace(".", "").replace(",", ".");
        return Double.parseDouble(numeroLimpio);
    }

    /**
     * Null-safe, case-insensitive test for the two literal words.
     */
    private boolean esBoolean(String str) {
        return str != null && (str.equalsIgnoreCase("true") || str.equalsIgnoreCase("false"));
    }
}
