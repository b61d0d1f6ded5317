package Model;

/** Vehiculo; FormGastoChapa solo declara un campo de este tipo. */
public class VehiculoVO {
}
